/*
 * Downloads a quiz document on every resume, renders it with PDFView and runs a reading countdown,
 * recording completion and remaining time through mDataManager. onCreate reads the intent extras
 * and applies theme colours and the screenshot flag. onResume fetches the file, calls loadPdf,
 * then starts the countdown on the UI thread from pendingTime. The page listeners, the timer and
 * the lifecycle callbacks share pendingTime, pageIndex and completed. onPause cancels the timer so
 * the next resume restarts it from the last tick, and onDestroy saves the remaining time and a
 * validation record.
 */
package competent.groove.feetport.ui.Quiz;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.AssignedQuizDocsValidation;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.network.uploadprofilepic.UploadCallback;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.image.AzureSasUtils;
import competent.groove.feetport.utils.image.ImageDownloader;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.io.File;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import timber.log.Timber;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;

/**
 * Shows a quiz document as a PDF and tracks reading progress in one of two ways. When timerType is
 * "time_spent", nothing is tracked per page. Otherwise a "page/count" indicator is shown and the
 * document counts as read once the last page is reached. In both cases a countdown from timeToRead
 * runs, and progress is saved through mDataManager under fileKey and attempts (the quiz_id and order extras).
 */
public class QuizPDFActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.textview_counts)
    TextView textview_counts;
    @Inject
    PrefsDataManager prefsDataManager;
    @Inject
    DataManager mDataManager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    ModifyThemeColour modifyThemeColour;
    /**
     * Key handed to AzureSasUtils.resolveFileUrl in onResume to get the address of the document to
     * download.
     */
    String quizKey="";
    /**
     * A null value or "time_spent" (any case) makes textview_counts show the countdown. Any other
     * value makes it show "page/count" instead, and reaching the last page then marks the document
     * read.
     */
    String timerType="";
    /**
     * Reading time in seconds, defaulting to 0. onResume turns it into milliseconds, so 90 becomes
     * 90000.
     */
    int timeToRead;
    /**
     * Milliseconds left on the countdown, written on every tick. A value of 0 tells onResume to
     * start from the full timeToRead. onDestroy stores it and submitValidation sends it as
     * time_of_stay.
     */
    long pendingTime = 0;
    /**
     * One-based page last reported by PDFView. It stays 0 until the first page-change callback,
     * and the load callback then treats 0 as page 1.
     */
    int pageIndex;
    /**
     * Set by reaching the last page or by the timer ending, and overwritten from the "is_valid"
     * extra on each resume. When it is true at resume, "00:00" is shown and no countdown starts.
     */
    private boolean completed;
    /**
     * Taken from the "order" extra and passed with fileKey to every mDataManager progress update.
     */
    int attempts=0;
    /**
     * Rebuilt by each startCountDown. It is cancelled in onPause, in onDestroy and before any
     * restart, so only one timer writes pendingTime.
     */
    CountDownTimer countDownTimer;
    /**
     * Taken from the "quiz_id" extra. It is the record key for completion and time-spent updates.
     */
    String fileKey;

    /**
     * Configures PDFView for the downloaded file and attaches the listeners that drive the page
     * indicator and completion, then starts loading. Any exception is printed rather than thrown,
     * so a bad path leaves the view empty without closing the screen.
     */
    private void loadPdf(String file_path) {
        try {
            try {
                // Keeps the text after the last "/", so "/files/quiz.pdf" gives "quiz.pdf". With
                // no slash, lastIndexOf returns -1 and the whole path is kept.
                String fileName = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                String file_path_1 = FileUtils.getInternalFilePath(QuizPDFActivity.this, "" + fileName);
                Timber.d("file_path  " + file_path_1);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // The file at the full downloaded path is what gets rendered, starting at page 0 with
            // 10 px between pages.
            PDFView.Configurator b1 = pdfView.fromFile(new File(file_path));
            b1.defaultPage(0);
            b1.enableAnnotationRendering(true);
            b1.enableAntialiasing(true);
            b1.spacing(10);
            b1.onDraw(new OnDrawListener() {
                @Override
                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

                }
            });
            // PDFView reports a zero-based page on each change. In page mode it is turned into the
            // one-based pageIndex that the indicator and the last-page check use.
            b1.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    try {
                        Timber.d("timertext onPageChanged " + page);
                        Timber.d("timertext onPageChanged pageCount  " + pageCount);

                        try {
                            if (timerType != null) {
                                if (timerType.equalsIgnoreCase("time_spent")) {

                                } else {
                                    // reaching the last page completes the document
                                    int index = page + 1;
                                    // For a 5-page document, page 0 gives index 1 and shows "1/5".
                                    // Page 4 gives "5/5", which equals pageCount, so completed is
                                    // set and saved. It is saved again each time the last page is
                                    // shown.
                                    pageIndex = index;
                                    textview_counts.setText("" + index + "/" + pageCount);

                                    if (pageIndex == pageCount) {
                                        completed = true;
                                        try {
                                            mDataManager.updateBooleanStringInt(completed, fileKey,attempts);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            b1.onPageScroll(new OnPageScrollListener() {
                @Override
                public void onPageScrolled(int page, float pageWidth) {

                }
            });
            // Runs once the document is parsed. It sets the first indicator text and handles
            // documents that are already complete on their first page.
            b1.onLoad(new OnLoadCompleteListener() {
                @Override
                public void loadComplete(int totalTaps) {
                    // The count comes from pdfView itself rather than from the callback argument.
                    int counts = pdfView.getPageCount();

                    if (timerType != null) {
                        if (timerType.equalsIgnoreCase("time_spent")) {

                        } else {

                            try {
                                // No page change has been reported yet, so the first page counts
                                // as shown. For a one-page document this gives 1 == 1, which marks
                                // it read straight away.
                                if(pageIndex==0)
                                {
                                    pageIndex=pageIndex+1;
                                }
                                try {
                                    if (pageIndex == counts) {
                                        completed = true;
                                        try {
                                            mDataManager.updateBooleanStringInt(completed, fileKey,attempts);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                    textview_counts.setText("" + pageIndex + "/" + counts);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        Timber.d("onPageChanged counts " + counts);
                    }
                }
            });
            // Loading starts only here, after every listener is attached, so the first callbacks
            // already see them.
            b1.load();



        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Builds an AssignedQuizDocsValidation from the "topic_id", "file_id" and "level_id" extras,
     * with the param3Key extra (the same one read as timerType) as its status. It saves the record
     * through mDataManager. onDestroy calls it only after cancelling the timer, so pendingTime no
     * longer changes.
     */
    public void submitValidation() {
        try {
            String topic_id=getIntent().getStringExtra("topic_id");
            String document_id=getIntent().getStringExtra("file_id");
            String level_id=getIntent().getStringExtra("level_id");
            String validation_status=getIntent().getStringExtra("" + AppConstants.param3Key);
            // Stores the milliseconds left as a decimal string: 15000 remaining becomes "15000",
            // and a finished countdown gives "0".
            String time_of_stay=""+pendingTime;
            AssignedQuizDocsValidation assignedQuizDocsValidation=new AssignedQuizDocsValidation();
            assignedQuizDocsValidation.setFile_id(document_id);
            assignedQuizDocsValidation.setLevel_id(level_id);
            assignedQuizDocsValidation.setTopic_id(topic_id);
            assignedQuizDocsValidation.setValidation_status(validation_status);
            assignedQuizDocsValidation.setTime_of_stay(time_of_stay);
            mDataManager.saveAssignedQuizDocsValidation(assignedQuizDocsValidation);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts down milliSec in 1000 ms steps, recording the remaining time on each tick so a pause
     * or destroy can resume or save it. When the time runs out, the document is marked read,
     * saved, and the activity closes.
     */
    public void startCountDown(long milliSec) {
        try {
            countDownTimer = new CountDownTimer(milliSec, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows total minutes and seconds. 125000 ms shows "02: 05", and 3725000 ms
                    // shows "62: 05".
                    String hms = String.format(Locale.getDefault(), "%02d: %02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60);
                    Timber.d("timertext " + hms);
                    // Saved on every tick so that after onPause cancels the timer, onResume can
                    // restart from this value.
                    pendingTime = millisUntilFinished;
                    // In page mode the indicator belongs to the page count, so the clock only
                    // updates the log there.
                    if (timerType == null || timerType.equalsIgnoreCase("time_spent")) {
                        textview_counts.setText("" + hms);
                    }
                }

                @Override
                public void onFinish() {
                    try {
                        // Zeroed so that onDestroy, which finish() triggers, saves no remaining
                        // time.
                        pendingTime = 0;
                        completed = true;
                        try {
                            mDataManager.updateBooleanStringInt(completed, fileKey,attempts);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // Closing the activity leads to onDestroy, which stores the time spent and
                        // submits the validation record.
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets up the screen and reads the extras that later callbacks depend on. The document is not
     * loaded here but in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_pdf);

        // Injection must come before any use of mDataManager, prefsDataManager or
        // modifyThemeColour below. Binding must come before the toolbar and text view are touched.
        activityComponent().inject(this);
        ButterKnife.bind(this);


        try {
            // The title comes from the "name" extra. If there is no support action bar, the
            // exception is caught and theming still goes ahead.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra("name"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            modifyThemeColour.setupToolbarColors(QuizPDFActivity.this, toolbar);
            modifyThemeColour.applySystemBarColors(QuizPDFActivity.this);

            try {
                // Wrapped on its own so that a missing navigation icon does not stop the text
                // colour from being applied.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                textview_counts.setTextColor(modifyThemeColour.getPrimaryColorInt());
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            try {
                // Missing int extras default to 0, so timeToRead 0 gives an immediate finish on
                // the first start. onResume reads timerType and timeToRead again.
                quizKey = getIntent().getStringExtra(AppConstants.paramKey);
                timeToRead = getIntent().getIntExtra(AppConstants.param1Key, 0);
                timerType = getIntent().getStringExtra(AppConstants.param3Key);
                fileKey = getIntent().getStringExtra("quiz_id");
                attempts = getIntent().getIntExtra("order", 0);
                Timber.d("timertext type  onCeate " + timerType);
                Timber.d("timertext time_to_read  onCeate " + timeToRead);
                Timber.d("timertext time_to_read  page_index " + pageIndex);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // Screenshots are blocked only when the pinned preference is off and the company's
            // delete-screenshot setting equals "1". Any other value, or null, leaves capture
            // allowed.
            if(!prefsDataManager.isPinned())
            {
                String strDeleteScreeShot = mDataManager.getCompany().getIsDeleteScreenShot();
                if (strDeleteScreeShot != null) {
                    if (strDeleteScreeShot.equalsIgnoreCase("1")) {
                        // block screenshots of the document
                        try {
                            // FLAG_SECURE exists from API 11, so this check passes on every device
                            // the app can run on.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Cancels the timer first so pendingTime stops changing. It then stores that remaining time
     * under fileKey and attempts, and finally submits the validation record.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.d("timertext onPageChanged onDestroy pending_time  " + pendingTime + " page_index " + pageIndex);
        try {
            try {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }

            mDataManager.updateAssignedQuizTimeSpent(pendingTime, fileKey,attempts);
            submitValidation();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow closes the screen, which runs the same save path in onDestroy as the
     * timer's end.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the countdown while the screen is hidden. pendingTime keeps the last tick, so the next
     * resume continues from there instead of from the full time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Timber.d("onPageChanged onPause ");

        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Re-reads the extras and downloads and loads the document again on every resume. The
     * countdown starts only after a non-null download result. The completion flag is reset from
     * the "is_valid" extra each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Timber.d("onPageChanged onResume ");
        try {
            timerType = getIntent().getStringExtra(AppConstants.param3Key);
            timeToRead = getIntent().getIntExtra(AppConstants.param1Key, 0);
            // Any completion reached earlier in this instance is replaced here by the extra's
            // value.
            completed = getIntent().getBooleanExtra("is_valid",false);
            Timber.d("timertext type  onResume " + timerType);
            Timber.d("timertext time_to_read  onResume " + timeToRead);
            showLoading();
            try {
                // Resolves the document address from quizKey and the company record, then
                // downloads it. The callback gets the local file path, or null if nothing was
                // fetched.
                ImageDownloader.downloadImageAsync(AzureSasUtils.resolveFileUrl(quizKey,mDataManager.getCompany()), getApplicationContext(), new UploadCallback() {
                    @Override
                    public void onResult(String result) {
                        if (result != null) {
                            Timber.d("assignedQuizDocs status " + result);
                            try{
                                loadPdf(result);

                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // The loading indicator is hidden only on this non-null path.
                            hideLoading();

                            // The timer and the view updates are posted to the UI thread, whatever
                            // thread delivers the download callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If the user left the screen before the download finished, no
                                    // timer is started, since onPause has already run and would
                                    // not cancel it.
                                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                                        return;
                                    }
                                    // Cancels any running timer so two timers never tick against
                                    // the same pendingTime.
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    if (completed) {
                                        textview_counts.setText("00:00");
                                    } else {
                                        Timber.d("timertext pending_time " + pendingTime);
                                        // first start: use the full reading time
                                        if (pendingTime == 0) {
                                            // Converts seconds to milliseconds: a timeToRead of 90
                                            // gives 90000.
                                            int milliSec = timeToRead * 1000;
                                            pendingTime = milliSec;
                                        }

                                        Timber.d("timertext pending_time afterr " + pendingTime);
                                        // Continues from whatever pendingTime holds, either the
                                        // full time just computed or the remainder saved by the
                                        // last tick before a pause.
                                        startCountDown(pendingTime);
                                    }
                                }
                            });
                        }
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Only logs; the saving work happens in onPause and onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("timertext onPageChanged onStop ");
    }


}
