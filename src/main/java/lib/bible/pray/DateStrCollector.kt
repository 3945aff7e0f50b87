/*
 * Passes the date string of each DailyPrayShown event to the fragment's view model through
 * setDateStr, and ignores every other event type.
 */
package lib.bible.pray

import kotlinx.coroutines.flow.FlowCollector

// 날짜 이벤트를 받아 뷰모델의 날짜 문자열을 갱신
internal class DateStrCollector(
    private val fragment: PrayMainFragment
) : FlowCollector<PrayViewModel.PrayEvent> {
    override suspend fun emit(value: PrayViewModel.PrayEvent) {
        if (value is PrayViewModel.PrayEvent.DailyPrayShown) {
            fragment.viewModel.setDateStr(value.dateStr)
        }
    }
}
