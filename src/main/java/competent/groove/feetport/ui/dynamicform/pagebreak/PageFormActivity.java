/*
 * Hosts one page of a dynamic form in its own activity. It reads a title, a start index and a
 * start position from its intent and places an ActivityNewFragment built from them into the frame
 * layout. Three floating buttons are wired to that fragment and to the comments screen. Colours
 * for the toolbar, status bar and buttons come from the injected FormData and ModifyThemeColour.
 * Form and task metadata are looked up once in onCreate for later use in the comments request, and
 * screenshots are blocked when the pinned preference is off and the company record asks for it.
 */
package competent.groove.feetport.ui.dynamicform.pagebreak;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.FormsMetaData;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.comments.CommentsActivity;
import competent.groove.feetport.ui.dynamicform.presenter.FormData;
import competent.groove.feetport.ui.newTask.form.ActivityNewFragment;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import org.json.JSONObject;
import timber.log.Timber;

public class PageFormActivity extends BaseActivity {


    @Inject
    ModifyThemeColour modifyThemeColour;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.fabComment)
    FloatingActionButton fabComment;

    @BindView(R.id.fabNext)
    FloatingActionButton fabNext;

    @BindView(R.id.fabPrevious)
    FloatingActionButton fabPrevious;
    @Inject
    FormData formSettings;
    @Inject
    DataManager mDataManager;
    @Inject
    PrefsDataManager prefsDataManager;

    FormsMetaData formsMetaData;
    TaskMetaData taskMetaData;

    /**
     * Both stay 0 when the intent lacks the matching extras.
     */
    int startIndex = 0;
    int startPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_page_form);

        // Injection and view binding must come before everything below, which reads the injected
        // managers and the bound views.
        activityComponent().inject(this);

        ButterKnife.bind(this);

        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The form is looked up by the stored last sync time and the task by the stored
        // organization. If either lookup yields null, openComments throws on it and only prints
        // the exception.
        formsMetaData = mDataManager.getFormsMetaDataByName(prefsDataManager.getLastSyncTime());
        taskMetaData = mDataManager.getTaskMetaDataByUid(prefsDataManager.getOrganization());


        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                fabComment.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                fabNext.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryDarkColorInt()));
                // Previous uses the colours the other way round: a primary background with a
                // primary dark icon.
                fabPrevious.setBackgroundTintList(ColorStateList.valueOf(modifyThemeColour.getPrimaryColorInt()));
            }

            fabComment.setImageDrawable(getDrawable("comment",modifyThemeColour.getPrimaryColor()));
            fabNext.setImageDrawable(getDrawable("arrow_forward",modifyThemeColour.getPrimaryColor()));
            fabPrevious.setImageDrawable(getDrawable("arrow_back",modifyThemeColour.getPrimaryDarkColor()));

            fabComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        openComments();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            fabNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The next and previous handlers read activityNewFragment when clicked, and it
                    // is assigned further down in onCreate. It stays null if creating the fragment
                    // throws, and these handlers do not catch exceptions.
                    activityNewFragment.completeStage();
                }
            });

            fabPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activityNewFragment.navigateToPreviousStructure();
                }
            });

        }catch (Exception e){e.printStackTrace();}

        try{

            startIndex = getIntent().getIntExtra(AppConstants.param1Key,0);
            Timber.d("start_index page form******  "+startIndex  );
            startPosition = getIntent().getIntExtra(AppConstants.param2Key,0);
            Timber.d("start_index page position ******  "+startPosition  );

        }catch (Exception e){
            e.printStackTrace();
        }

        try {

            // Color.parseColor throws on a malformed colour string, and the catch then leaves the
            // toolbar and status bar with their default colours.
            toolbar.setTitleTextColor(Color.parseColor(formSettings.getPrimaryColor()));
            toolbar.setBackgroundColor(Color.parseColor(formSettings.getPrimaryDarkColor()));
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    // The status bar takes the primary dark colour after it passes through
                    // darkenColor with 0.8.
                    window.setStatusBarColor(ModifyThemeColour.darkenColor(Color.parseColor(formSettings.getPrimaryDarkColor()), 0.8));
                }
            }catch (Exception e){e.printStackTrace();}
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Concatenation with an empty string turns a missing title extra into the text "null".
            String currenttitle = getIntent().getStringExtra(""+AppConstants.paramKey);
            getSupportActionBar().setTitle(""+currenttitle);
        }catch (Exception e){e.printStackTrace();}


        try {
            // If the toolbar has no navigation icon, getNavigationIcon returns null and the
            // resulting exception is caught here.
            toolbar.getNavigationIcon().setColorFilter(Color.parseColor(formSettings.getPrimaryColor()), PorterDuff.Mode.SRC_ATOP);
        } catch (Exception e) {
            e.printStackTrace();
        }



        try{
            Bundle bundle=new Bundle();
            Bundle intent=getIntent().getExtras();
            // The start index and position come from the intent read above, and the intent's whole
            // extras Bundle is also passed to the fragment through setArguments.
            activityNewFragment = ActivityNewFragment.newInstance(true,startIndex,startPosition);
            // setArguments replaces any Bundle already set on the fragment. When PageBreakFragment
            // started this activity, these extras include isOnline and taskData.
            activityNewFragment.setArguments(intent);

            // Put the form fragment into the frame layout
            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            // replace removes any fragment already in frame_layout. commit is asynchronous, so the
            // fragment's views exist only after the transaction runs.
            fragmentTransaction.replace(R.id.frame_layout, activityNewFragment);
            fragmentTransaction.commit();

        }catch (Exception e){e.printStackTrace();}


        try {
                // Block screenshots when the company setting asks for it
                if (!prefsDataManager.isPinned()){
                    try {
                        // Only the value "1", compared ignoring case, sets FLAG_SECURE. A null or
                        // any other value leaves screenshots allowed.
                        if (mDataManager.getCompany().getIsDeleteScreenShot()!=null&&mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")){
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                                }
                            }catch (Exception e){e.printStackTrace();}

                        }
                    }catch (Exception e){e.printStackTrace();}
                }
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Set in onCreate and read by the next and previous button handlers.
     */
    ActivityNewFragment activityNewFragment;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the activity, and the item is still passed to super.
        if (item.getItemId() == android.R.id.home) {

            finish();

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the form shortcode as activity_code, the task id as task_id and "task" as type. The
     * JSON text goes under paramKey. Concatenation turns each value into text, for example a task
     * id of 7 becomes "7" and a null shortcode becomes "null".
     */
    private void openComments(){

        try{

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_code",""+formsMetaData.getForm_shortcode());
            jsonObject.put("task_id",""+taskMetaData.getId());
            jsonObject.put("type","task");

            Intent intent = new Intent(PageFormActivity.this, CommentsActivity.class);

            intent.putExtra(""+AppConstants.paramKey,""+jsonObject);

            startActivity(intent);

        }catch (Exception e){e.printStackTrace();}
    }

}
