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

class SortWordItemAdapter(context: Context) : RecyclerView.Adapter<SortWordItemAdapter.ViewHolder>() {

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

    var mMap: MutableMap<String, String> = hashMapOf()  // 키-값 쌍을 갖고 있는 맵
    var mList: MutableList<String> = mutableListOf()   // 항목 타이틀용 키를 담고있는 리스트
    /**
     * Stays null until refreshData runs; binding forces it non-null, so refreshData must run
     * before the first bind.
     */
    private var mSelectedKey: String? = null     // 선택한 항목에 대한 키

    var mContext: Context = context

    lateinit var mHolder: ViewHolder

    override fun getItemCount(): Int = mList.size

    /**
     * 각 항목의 문자열을 가져와 아이템을 구성한다.
     * 이미 선택된 항목에 대해서는 강조표시(체크마크 추가 및 볼드 처리)하고 그렇지 않은 항목에 대해서는 기본 폰트로 처리
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the most recently bound holder is kept.
        mHolder = holder
        mHolder.applyTheme()

        val itemKey: String = mList[position]

        if (!TextUtils.isEmpty(itemKey)) {
            // UI에 설정 문구를 표시
            mHolder.text_content.text = mMap[itemKey]
            // contentEquals compares characters exactly, so a differently cased saved value never
            // matches.
            if (itemKey.contentEquals(mSelectedKey!!)) {
                // 선택된 항목에 대해서는 볼드처리
                mHolder.img_check.visibility = View.VISIBLE
                FontUtil.setFont(mHolder.text_content, "sans-serif", FontUtil.Style.BOLD)
            } else {
                // 레이아웃을 리셋시킨다.(ViewHolder가 재활용되기 때문)
                mHolder.img_check.visibility = View.GONE
                FontUtil.setFont(mHolder.text_content, "sans-serif")

            }
        }

        // 항목을 클릭했을 때 동작 설정
        mHolder.layout_item.setOnClickListener {
            // 선택한 항목을 선택되어 있는 항목으로 수정해 준다.
            mSelectedKey = mList[position]
            // The click only changes the selection held here and redraws the list; nothing is
            // saved.
            refreshData()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_setting, parent, false)
        return ViewHolder(v)
    }

    /**
     * 선택한 정렬방식 설정값을 가져온다.
     */
    private fun loadSortWord(): String {
        // The saved value is used as-is; if it is neither "planned" nor "random", no row is
        // checked.
        return AppSettings.displayOrder
    }

    /**
     * 현재 설정된 정보를 화면에 갱신해준다.
     */
    fun refreshData() {
        mList.clear()
        mMap.clear()

        // Keys pair with R.array.setting_onscreen_show_order_titles by index; that array must have
        // at most two entries or this loop reads past keyStrings.
        val keyStrings: Array<String> = arrayOf("planned", "random")
        val stringList: Array<String> = mContext.resources.getStringArray(R.array.setting_onscreen_show_order_titles)

        var index = 0
        while (index < stringList.size) {
            mList.add(keyStrings[index])
            mMap[keyStrings[index]] = stringList[index]
            index++
        }

        // 선택된 값이 없으면 저장된 설정값을 사용
        if (TextUtils.isEmpty(mSelectedKey)) {
            mSelectedKey = loadSortWord()
        }

        notifyDataSetChanged()
    }

    /**
     * 현재 선택된 항목의 키를 가져온다.
     */
    val selectedKey: String?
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
        get() = mMap
}
