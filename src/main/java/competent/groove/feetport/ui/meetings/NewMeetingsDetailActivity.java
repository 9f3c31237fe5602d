/*
 * Shows one meeting's details in read-only text views and lets the user open that meeting for
 * editing. onCreate sets the layout, injects dependencies and attaches itself to the details
 * controller as its MeetingDetailsView. It then binds the views and asks the controller to load
 * the meeting whose id came in the launching intent. The controller reports back through the set
 * callbacks, most of which write one value into a text view; setEndDate only stores a value for
 * the edit action. Choosing edit from the options menu starts NewMeetingsActivity with the stored
 * meeting id and that stored value.
 */
package competent.groove.feetport.ui.meetings;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.meetings.controller.NewMeetingsDetailsController;
import competent.groove.feetport.ui.meetings.view.MeetingDetailsView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;
import timber.log.Timber;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialMenuInflater;

public class NewMeetingsDetailActivity extends BaseActivity implements MeetingDetailsView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.t_value_activity)
    TextView t_value_activity;
    @BindView(R.id.t_value_title)
    TextView t_value_title;
    @BindView(R.id.t_value_date)
    TextView t_value_date;
    @BindView(R.id.t_value_time_from)
    TextView t_value_time_from;
    @BindView(R.id.t_value_time_to)
    TextView t_value_time_to;
    @BindView(R.id.t_value_location)
    TextView t_value_location;
    @BindView(R.id.t_value_contact)
    TextView t_value_contact;
    @BindView(R.id.t_value_team)
    TextView t_value_team;
    @BindView(R.id.t_value_video)
    TextView t_value_video;
    @BindView(R.id.t_value_attachment)
    TextView t_value_attachment;
    @BindView(R.id.t_value_description)
    TextView t_value_description;
    @BindView(R.id.t_value_reminder)
    TextView t_value_reminder;

    @Inject
    NewMeetingsDetailsController mPresenter;

    @Inject
    ModifyThemeColour modifyThemeColour;

    /**
     * Both start empty, so the edit intent carries an empty string rather than null if nothing
     * replaces them; meetingId takes the intent extra in onCreate, and globalId is set only by
     * setEndDate.
     */
    String meetingId = "";
    String globalId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_meetings_detail);

        // Injection must come before attachView, since mPresenter and modifyThemeColour are null
        // until this call assigns them.
        activityComponent().inject(NewMeetingsDetailActivity.this);
        mPresenter.attachView(NewMeetingsDetailActivity.this);
        // Binding comes after setContentView so the ids exist, and before showMeetingDetails so
        // that any setter the controller calls right away finds its views bound.
        ButterKnife.bind(NewMeetingsDetailActivity.this);
        // Each step sits in its own try, so a failure in one, such as a null action bar, does not
        // stop the later steps from running.
        try {
            // getStringExtra returns null when the extra is absent; that null is passed to the
            // controller and later into the edit intent.
            meetingId = getIntent().getStringExtra(AppConstants.param1Key);
            mPresenter.showMeetingDetails(meetingId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Timber.d("catalogus  modifyThemeColour " + modifyThemeColour);
            Timber.d("catalogus  toolbar " + modifyThemeColour);

            modifyThemeColour.setupToolbarColors(NewMeetingsDetailActivity.this, toolbar);
            modifyThemeColour.applySystemBarColors(NewMeetingsDetailActivity.this);
            try {
                // getNavigationIcon() is null when no navigation icon is set; the inner try
                // confines that failure to the icon tint.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setKey(String key) {

        try {
            // A null key clears the title view instead of leaving the previous text; an empty key
            // does the same, and any other value is shown unchanged.
            if (key != null) {
                if (key.length() != 0) {
                    t_value_title.setText(key);
                } else {
                    t_value_title.setText("");
                }
            } else {
                t_value_title.setText("");
            }

            try {
                // A null key leaves the toolbar title blank, the same as the title view above.
                toolbar.setTitle(key != null ? key : "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLabel(String label) {
        // The catch absorbs the NullPointerException that setText would raise if the controller
        // reported before ButterKnife.bind had run.
        try {
            if (label != null) {
                if (label.length() != 0) {
                    t_value_contact.setText(label);
                } else {
                    t_value_contact.setText("");
                }
            } else {
                t_value_contact.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MaterialMenuInflater iconMenu = MaterialMenuInflater.with(this);
        // modifyThemeColour is read here, so the menu depends on injection in onCreate having
        // succeeded; the menu icons are tinted with the theme's primary colour.
        iconMenu.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
        iconMenu.inflate(R.menu.menu_meeting_detailview, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and simply closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.edit_meeting) {
            try {
                Intent i = new Intent(NewMeetingsDetailActivity.this, NewMeetingsActivity.class);
                // Both flags are always true when the edit screen is opened from here.
                i.putExtra("isEdit", true);
                i.putExtra("global", true);
                // The meeting id received under param1Key is sent on under paramKey, while
                // globalId goes under param1Key; a meeting opened with param1Key "42" whose
                // controller called setEndDate("g7") is edited with paramKey "42" and param1Key
                // "g7".
                i.putExtra(AppConstants.paramKey, meetingId);
                i.putExtra(AppConstants.param1Key, globalId);
                // No finish() follows, so this screen stays underneath the edit screen.
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setNotes(String notes) {
        try {
            if (notes != null) {
                if (notes.length() != 0) {
                    t_value_description.setText(notes);
                } else {
                    t_value_description.setText("");
                }
            } else {
                t_value_description.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRemark(String remark) {
        try {
            if (remark != null) {
                if (remark.length() != 0) {
                    t_value_reminder.setText(remark);
                } else {
                    t_value_reminder.setText("");
                }
            } else {
                t_value_reminder.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDate(String date) {
        try {
            if (date != null) {
                if (date.length() != 0) {
                    t_value_video.setText(date);
                } else {
                    t_value_video.setText("");
                }
            } else {
                t_value_video.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setEndDate(String endDate) {
        // Unlike the other callbacks, this touches no view; the value is only kept for the edit
        // intent built in onOptionsItemSelected, and a null here puts null into that intent.
        globalId = endDate;
    }

    @Override
    public void setStatus(String status) {
        try {
            if (status != null) {
                if (status.length() != 0) {
                    t_value_activity.setText(status);
                } else {
                    t_value_activity.setText("");
                }
            } else {
                t_value_activity.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOwner(String owner) {
        try {
            if (owner != null) {
                if (owner.length() != 0) {
                    t_value_team.setText(owner);
                } else {
                    t_value_team.setText("");
                }
            } else {
                t_value_team.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setHost(String host) {
        try {
            if (host != null) {
                if (host.length() != 0) {
                    t_value_location.setText(host);
                } else {
                    t_value_location.setText("");
                }
            } else {
                t_value_location.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle(String title) {
        try {
            if (title != null) {
                if (title.length() != 0) {
                    t_value_time_to.setText(title);
                } else {
                    t_value_time_to.setText("");
                }
            } else {
                t_value_time_to.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setInvitees(String invitees) {
        try {
            if (invitees != null) {
                if (invitees.length() != 0) {
                    t_value_attachment.setText(invitees);
                } else {
                    t_value_attachment.setText("");
                }
            } else {
                t_value_attachment.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setDescription(String description) {
        try {
            if (description != null) {
                if (description.length() != 0) {
                    t_value_date.setText(description);
                } else {
                    t_value_date.setText("");
                }
            } else {
                t_value_date.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLocation(String location) {
        try {
            if (location != null) {
                if (location.length() != 0) {
                    t_value_time_from.setText(location);
                } else {
                    t_value_time_from.setText("");
                }
            } else {
                t_value_time_from.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
