/*
 * Applies PrayViewModel's QuizProgress events to the quiz screen as a progress bar and a
 * "done/total" label. Any other event is ignored.
 */
package lib.bible.pray

import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(private val fragment: PrayQuizFragment):FlowCollector<PrayViewModel.PrayEvent> {
    override suspend fun emit(value: PrayViewModel.PrayEvent) {
        when (value){
            is PrayViewModel.PrayEvent.QuizProgress -> {
                // Max is set before progress, so a value above the previous maximum is not
                // clamped.
                fragment.binding.progressbarQuiz.max = value.totalCount
                fragment.binding.progressbarQuiz.progress = value.progressCount
                fragment.binding.textQuizStep.text = value.progressCount.toString() + "/" + value.totalCount.toString()
            }
            else -> return
        }

    }
}
