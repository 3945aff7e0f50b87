package lib.bible.setting.lockscreen

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lib.bible.R
import unnamed.AppSettings
import unnamed.FontUtil
import unnamed.ThemeManager

/**
 * 잠금화면에 책 볼때 앱을 비활성화 할 시간을 선택하는 팝업창 어댑터
 */
class OffAppItemAdapter(context: Context) : RecyclerView.Adapter<OffAppItemAdapter.ViewHolder>() {

    lateinit var mHolder: ViewHolder

    var mList: MutableList<String> = mutableListOf()   // 항목 타이틀용 키를 담고있는 리스트
    var mMap: MutableMap<String, String> = hashMapOf()  // 키-값 쌍을 갖고 있는 맵
    /**
     * Empty means nothing chosen yet; refreshData then reads the saved setting.
     */
    private var mSelectedKey: String = ""  // 체크된 설정을 나타내는 값

    var mContext: Context = context

    override fun getItemCount(): Int = mList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var layout_item: LinearLayout
        internal var text_content: TextView
        internal var img_check: ImageView
        internal var underline: View

        init {
            layout_item = itemView.findViewById(R.id.layout_item)
            text_content = itemView.findViewById(R.id.text_content)
            img_check = itemView.findViewById(R.id.img_check)
            underline = itemView.findViewById(R.id.underline)
        }

        internal fun applyTheme() {
            img_check.clearColorFilter()
            img_check.setColorFilter(ThemeManager.appBarColor)
        }
    }

    /**
     * 각 항목의 문자열을 가져와 아이템을 구성한다.
     * 이미 선택된 항목에 대해서는 강조표시(체크마크 추가 및 볼드 처리)하고 그렇지 않은 항목에 대해서는 기본 폰트로 처리
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the most recently bound holder is kept.
        mHolder = holder
        mHolder.applyTheme()

        val itemKey: String = mList[position]

        // A row with an empty key keeps whatever the recycled view showed.
        if (!TextUtils.isEmpty(itemKey)) {
            // UI에 시간 설정 문구를 표시
            mHolder.text_content.text = mMap[itemKey]
            // compareTo equal to 0 means an exact string match.
            if (itemKey.compareTo(mSelectedKey) == 0) {
                // 선택된 항목에 대해서는 볼드처리
                mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
            }
            else {
                // 레이아웃을 리셋시킨다.(ViewHolder가 재활용되기 때문)
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_content, "sans-serif")
            }
        }

        // 항목을 클릭했을 때 동작 설정
        mHolder.layout_item.setOnClickListener {
            // 선택한 항목을 선택되어 있는 항목으로 수정해 준다.
            mSelectedKey = mList[position]
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(v)
    }

    /**
     * 선택한 앱 비활성화 시간 설정을 가져온다.
     */
    private fun loadOffAppTimeout(): String {
        val settingValue = AppSettings.offAppKey

        // Only "0", "repeat_10" and "repeat_30" come back; any other saved value, including "10",
        // "60", "180" or "today", gives "" and no row is checked.
        return when {
            settingValue.contentEquals("0") -> "0"
            settingValue.contentEquals("repeat_10") -> "repeat_10"
            settingValue.contentEquals("repeat_30") -> "repeat_30"
            else -> ""
        }
    }

    /**
     * 현재 설정된 정보를 화면에 갱신해준다.
     */
    fun refreshData() {
        mList.clear()
        mMap.clear()

        // Keys pair with R.array.items_off_app by index. The array must have at most 7 entries or
        // this loop reads past keyStrings; keys beyond the array length are left out.
        val keyStrings = arrayOf("0", "10", "60", "180", "repeat_10", "repeat_30", "today")
        val stringList = mContext.resources.getStringArray(R.array.items_off_app)

        var index = 0
        while (index < stringList.size) {
            mList.add(keyStrings[index])
            mMap[keyStrings[index]] = stringList[index]
            index++
        }

        // 이전값을 가져와 화면에 표시
        if (TextUtils.isEmpty(mSelectedKey)) {
            mSelectedKey = loadOffAppTimeout()
        }

        notifyDataSetChanged()
    }

    /**
     * 현재 선택된 항목의 키를 가져온다.
     */
    val selectedKey: String
        get() = mSelectedKey

    /**
     * 현재 설정된 항목의 텍스트 값을 가져온다.
     */
    val selectedTitle: String?
        get() = mMap[mSelectedKey]

    /**
     * 매핑된 데이터 정보를 반환한다.
     */
    val data: Map<String, String>
        get() {
            // This is the live map, cleared and refilled by each refreshData.
            return mMap
        }
}
