/*
 * Contract for a screen that receives a list of form state settings.
 */
package competent.groove.feetport.ui.newTask.stage

import competent.groove.feetport.data.db.model.FormStateSettings
import competent.groove.feetport.ui.base.BaseView

interface FormStateView : BaseView {
    fun showFormStates(formStates: List<FormStateSettings>)
}
