/*
 * Contract for the filter editor: it receives field labels with two string maps and finishes with
 * a result.
 */
package competent.groove.feetport.ui.newTask.stage

import competent.groove.feetport.ui.base.BaseView

import java.util.ArrayList
import java.util.HashMap

interface FilterTaskView : BaseView {
    fun showLabels(list: ArrayList<String>, mapLabel: HashMap<String, String>, mapJSONArray: HashMap<String, String>)
    fun finishWithResult()
}
