/*
 * Holds one accordion entry's title, description, graph and owning activity for the dashboard
 * analysis list. SampleExpandedViewHolder reads the title and graph from it when binding.
 */
package competent.groove.feetport.ui.dashboard.analysis.model;

import androidx.fragment.app.FragmentActivity;

import com.sysdata.widget.accordion.Item;

import competent.groove.feetport.data.db.model.DashboardGraphs;

public class SampleItem extends Item {

	private String mTitle,mDescription;
	private DashboardGraphs dashboardGraphs;
	private FragmentActivity activity;

	SampleItem(String title, String description, DashboardGraphs dashboardGraphs, FragmentActivity activity) {
		mTitle = title;
		mDescription = description;
		this.dashboardGraphs=dashboardGraphs;
		this.activity=activity;
	}

	public static SampleItem create(final String title, final String description, DashboardGraphs dashboardGraphs, FragmentActivity activity) {
		return new SampleItem(title, description,dashboardGraphs,activity);
	}

	@Override
	public int getUniqueId() {
		// The id comes from title and description only, so two items with the same text share an
		// id even if their graphs differ.
		return hashCode();
	}

	public FragmentActivity getActivity(){
		return this.activity;
	}

	public DashboardGraphs getDashboardGraphs(){
		return this.dashboardGraphs;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getDescription() {
		return mDescription;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		SampleItem that = (SampleItem) o;

		// Title must be non-null, since it is dereferenced here and in hashCode.
		if (!mTitle.equals(that.mTitle)) {
			return false;
		}
		// Graph and activity are not compared, so items differing only in those count as equal.
		return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;

	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier hash over title and description, with a null description counting
		// as 0.
		int result = mTitle.hashCode();
		result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
		return result;
	}

}
