package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The due prayers by group code, sent to PrayActivity as Gson JSON (extra daily_praies) and read
 * back from it. The map and lists are mutable: the reader takes items off them as they are shown.
 */
class DailyPrayList(val prayMap: LinkedHashMap<Int, ArrayList<DailyPray>>)
