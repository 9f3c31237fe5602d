/*
 * Shows the result of one finished quiz. onCreate reads the quiz id and name from the launching
 * intent and themes the header, then starts loader id 1 after a 300 ms delay. The loader's list of
 * answer models arrives in onLoadFinished, which builds one inflated row per question: the correct
 * answer is shown in green and, when a wrong attempt was recorded, the attempted answer in red.
 * The same pass sums marks, the correct count and the time taken into fields that feed the summary
 * texts. The toolbar toggle later runs expandViews over those rows to hide or show the
 * attempted-answer lines, and onDestroy destroys the same loader id.
 */
package competent.groove.feetport.ui.Quiz;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;

import competent.groove.feetport.R;
import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersLoader;
import competent.groove.feetport.ui.Quiz.controller.QuizAnswersPresneter;
import competent.groove.feetport.ui.Quiz.model.QuizAnswersModel;
import competent.groove.feetport.ui.Quiz.view.QuizDetailView;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.icon.IconDrawables;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;
import net.steamcrafted.materialiconlib.MaterialMenuInflater;

import timber.log.Timber;

/**
 * Serves both as the presenter's view and as the receiver of loader callbacks, so the presenter
 * passed to the loader and this activity drive the same screen.
 */
public class QuizAnswersActivity extends BaseActivity implements
		QuizDetailView,LoaderManager.LoaderCallbacks<List<QuizAnswersModel>> {


	@Inject
	PrefsDataManager prefsDataManager;

	@Inject
	ModifyThemeColour modifyThemeColour;

	@Inject
	QuizAnswersPresneter mPresenter;

	@Inject
	DataManager mDataManager;

	/**
	 * Bound by ButterKnife.bind in onCreate. It holds one inflated question row per answer model,
	 * and expandViews walks these children.
	 */
	@BindView(R.id.answers_listview)
	LinearLayout layout_answers_wrapper;

	@BindView(R.id.text_quiz_name)
	TextView text_quiz_name;

	@BindView(R.id.text_counts)
	TextView text_counts;

	@BindView(R.id.text_time)
	TextView text_time;

	@BindView(R.id.time_layout)
	LinearLayout time_layout;

	@BindView(R.id.container_layout)
	LinearLayout container_layout;

	@BindView(R.id.marks_layout)
	LinearLayout marks_layout;


	@BindView(R.id.text_marks)
	TextView text_marks;

	@BindView(R.id.text_total)
	TextView text_total;


	@BindView(R.id.text_correct)
	TextView text_correct;


	@BindView(R.id.text_wrong)
	TextView text_wrong;

	/**
	 * Header icon, themed in onCreate. Inside the loop in onLoadFinished, a local variable with
	 * the same name hides this field.
	 */
	@BindView(R.id.ic_icon)
	MaterialIconView ic_icon;



	@BindView(R.id.loading_wrapper)
	RelativeLayout loading_wrapper;

	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/**
	 * Sum of every row's time estimate, read as milliseconds when it is formatted into text_time.
	 */
	long timeTakenMillis;
	/**
	 * Gate for onLoadFinished: onCreate resets it to 0, onCreateLoader sets it to 2, and each
	 * delivery adds 1, so a result passes the gate only at a value of 3 or more.
	 */
	private int loadCount = 0;

	/**
	 * Toggle state that expandViews reads before onOptionsItemSelected flips it. It starts false.
	 */
	boolean expanded=false;


	/**
	 * Running totals rebuilt on every onLoadFinished: correctMarks is the highest score possible
	 * and obtainedScores is the score actually earned.
	 */
	int totalQuestions=0;
	int correctCount=0;
	int correctMarks=0;
	int obtainedScores=0;


	/**
	 * Read from the intent extra AppConstants.paramKey in onCreate and passed to the loader.
	 */
	String quizId;
	/**
	 * Ignores id and args and builds a QuizAnswersLoader for quizId. Setting loadCount to 2 here
	 * lets the next delivery pass the gate. It returns null only if construction throws.
	 */
	@Override
	public Loader<List<QuizAnswersModel>> onCreateLoader(int id, Bundle args) {
		try{

			Timber.d("QuizQuestion loadInBackground Pending quiz onLoader  onCreateLoader");
			loadCount=2;
			return new QuizAnswersLoader(getApplicationContext(),mPresenter,quizId,prefsDataManager);

		}catch(Exception e){e.printStackTrace();}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<List<QuizAnswersModel>> loader, List<QuizAnswersModel> quizAnswersModels) {

		// Results are only shown once a loader has been created for this screen
		loadCount++;
		if(loadCount<=1)return;
		try{
			loading_wrapper.setVisibility(View.GONE);
			hideLoading();
			// Totals are zeroed so that a second delivery recounts from scratch instead of adding
			// to the previous sums.
			correctCount=0;
			correctMarks=0;
			obtainedScores=0;
			timeTakenMillis=0;
			try{
			Timber.d("quizAnswersModel  "+quizAnswersModels.size());
			Timber.d("quizAnswersModel correct_questions  "+correctCount);
			if(quizAnswersModels==null){return;}
			// With an empty list no rows are added and text_counts shows 0/0. The summary block
			// further down then throws on get(0), and its catch skips it.
			totalQuestions=quizAnswersModels.size();

				try{
					// Old rows are removed so that a reload replaces the question list rather than
					// appending to it.
					if(layout_answers_wrapper.getChildCount()>0){layout_answers_wrapper.removeAllViews();}

					for(int i=0;i<quizAnswersModels.size();i++){

						LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
						View parent_view = li.inflate(R.layout.quiz_answers_row, null);

						layout_answers_wrapper.addView(parent_view);

						// The row was inflated without a parent, so its XML layout params were not
						// applied. Width, height and margins of 16 and 8 pixels are set here
						// instead.
						LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						layoutParams.setMargins(16, 8,16, 8);
						parent_view.setLayoutParams(layoutParams);

						try{
							LinearLayout options_wraaper=(LinearLayout)parent_view.findViewById(R.id.options_wraaper);
							TextView text_question=(TextView)parent_view.findViewById(R.id.text_question);
							text_question.setText(quizAnswersModels.get(i).getQuestion());
							TextView text_numeric=(TextView)parent_view.findViewById(R.id.text_numeric);
							// Questions are numbered from 1.
							text_numeric.setText(""+(i+1));
							text_numeric.setTextColor(modifyThemeColour.getPrimaryColorInt());

							try{
								// The cast assumes the badge background is a GradientDrawable. Any
								// other drawable throws, and only this recolouring is skipped.
								GradientDrawable gradientDrawable = (GradientDrawable) text_numeric.getBackground();
								gradientDrawable.setColor(modifyThemeColour.getPrimaryDarkColorInt());
							}catch (Exception e){e.printStackTrace();}

							// Adds the first item's correct-answer marks once per question,
							// rounding at each step: three questions worth 2.0 each give 6.
							correctMarks=(int)Math.round(correctMarks+quizAnswersModels.get(0).getCorrectAnswerMarks());
							// If one estimate fails, only that question's time is lost; the row is
							// still built.
							try{timeTakenMillis+=quizAnswersModels.get(i).getTimeEstimate();}catch (Exception e){e.printStackTrace();}

							// Clears any options the row layout starts with, so the first child is
							// always the correct answer. expandViews relies on that order.
							if(options_wraaper.getChildCount()>0){options_wraaper.removeAllViews();}

							LayoutInflater Oli = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
							View correctAnswerView = Oli.inflate(R.layout.quiz_answers_option_row, null);

							TextView text_option=(TextView)correctAnswerView.findViewById(R.id.text_option);
							LinearLayout layout_wrapper=(LinearLayout)correctAnswerView.findViewById(R.id.layout_wrapper);
							MaterialIconView ic_icon=(MaterialIconView)correctAnswerView.findViewById(R.id.ic_icon);

							layout_wrapper.setBackgroundColor(getResources().getColor(R.color.colorGreyBg));
							text_option.setTextColor(getResources().getColor(R.color.completedGreenPrimaryDark));

							text_option.setText(""+quizAnswersModels.get(i).getAnswer());
							options_wraaper.addView(correctAnswerView);

							ic_icon.setColor(getResources().getColor(R.color.completedGreenPrimaryDark));

							// A case-insensitive id match counts as correct: the tick shows,
							// correctCount grows, and the first item's correct-answer marks are
							// added. A null answer id throws, and the rest of this row is skipped.
							if(quizAnswersModels.get(i).getAnswerId().equalsIgnoreCase(quizAnswersModels.get(i).getAttemptedAnswerId())){

								ic_icon.setVisibility(View.VISIBLE);
								correctCount=correctCount+1;
								obtainedScores=(int)Math.round(obtainedScores+quizAnswersModels.get(0).getCorrectAnswerMarks());
								Timber.d("quizAnswersModel  obtained_scores  if  "+obtainedScores);
								Timber.d("quizAnswersModel  getCorrect_answer_marks  if  "+quizAnswersModels.get(0).getCorrectAnswerMarks());

							}else{
								ic_icon.setVisibility(View.GONE);
								// For a wrong answer with no attempted value, continue leaves the
								// row with only the correct line and adds no wrong-answer marks.
								if(quizAnswersModels.get(i).getAttemptedAnswerValue()==null){continue;}
								LayoutInflater Oli_1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
								// Second option line, placed 3 pixels below the first, showing the
								// attempted answer in red with a close icon. expandViews treats
								// rows with exactly two lines as rows that have this entry.
								View attempt_answerView = Oli_1.inflate(R.layout.quiz_answers_option_row, null);

								LinearLayout.LayoutParams layoutParams_1 = new LinearLayout.LayoutParams(
										LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
								layoutParams_1.setMargins(0, 3,0, 0);
								attempt_answerView.setLayoutParams(layoutParams_1);


								TextView text_option_1=(TextView)attempt_answerView.findViewById(R.id.text_option);
								LinearLayout layout_wrapper_1=(LinearLayout)attempt_answerView.findViewById(R.id.layout_wrapper);
								MaterialIconView ic_icon_1=(MaterialIconView)attempt_answerView.findViewById(R.id.ic_icon);
								layout_wrapper_1.setBackgroundColor(getResources().getColor(R.color.colorGreyBg));

								text_option_1.setText(""+quizAnswersModels.get(i).getAttemptedAnswerValue());
								options_wraaper.addView(attempt_answerView);

								ic_icon_1.setVisibility(View.VISIBLE);
								ic_icon_1.setIcon(MaterialDrawableBuilder.IconValue.CLOSE_CIRCLE);
								ic_icon_1.setColor(getResources().getColor(R.color.scheduledRedPrimaryDark));
								text_option_1.setTextColor(getResources().getColor(R.color.scheduledRedPrimaryDark));

								attempt_answerView.setVisibility(View.VISIBLE);
								// Adds the first item's wrong-answer marks. Example: two correct
								// answers at 2.0 and one wrong attempt at -1.0 move the score
								// through 2, 4 and 3, shown as 3/6.
								obtainedScores=(int)Math.round(obtainedScores+(quizAnswersModels.get(0).getWrongAnswerMarks()*1.0));
								Timber.d("quizAnswersModel  obtained_scores  else "+obtainedScores);
								Timber.d("quizAnswersModel  getWrong_answer_marks else "+quizAnswersModels.get(0).getWrongAnswerMarks());
							}

						}catch(Exception e){e.printStackTrace();}
					}


					try{
						// Shows the earned score in bold over the highest possible score, for
						// example <B>3</B>/6, rendered through Html.fromHtml.
						String marksString="<B>"+obtainedScores+"</B>/"+correctMarks;
						text_counts.setText(Html.fromHtml(marksString));
					}catch (Exception e){e.printStackTrace();}

					try{
						// The attempted count is taken from the first item only, while the correct
						// and total counts come from this pass.
						String correct_quetionString="You attempted "+quizAnswersModels.get(0).getAttemptedQues()+" Questions, got "+
								correctCount+" correct out of "+totalQuestions+" Questions. ";
						text_marks.setText(""+correct_quetionString);
						// Every question without an id match counts as wrong, including questions
						// that were never attempted: 5 questions with 3 correct give 2.
						String wrong_count=""+(totalQuestions-correctCount);
						try{
							// If the HTML version throws, the catch falls back to plain text with
							// the same number.
							String wrongString="Wrong </font> <font color=#E85F5D>"+wrong_count+"</font>";
							text_wrong.setText(Html.fromHtml(wrongString));
						}catch (Exception e){
							e.printStackTrace();
							text_wrong.setText("Wrong "+wrong_count);
						}

						try{
							String correctString="Correct </font> <font color=#1C5E20>"+correctCount+"</font>";
							text_correct.setText(Html.fromHtml(correctString));
						}catch (Exception e){
							e.printStackTrace();
							text_correct.setText("Correct "+correctCount);
						}

						text_total.setText("Total "+totalQuestions);

					}catch(Exception e){e.printStackTrace();}


					try {

						try {
							Timber.d("quizAnswersModel time_estimate  222 34 " + timeTakenMillis);

							// Minutes and seconds each wrap at 60, so 125000 ms gives 02 mins 05
							// sec and any whole hours are left out.
							String time_estimate = (String.format(Locale.getDefault(), "%02d mins %02d sec",
									TimeUnit.MILLISECONDS.toMinutes(timeTakenMillis) % 60,
									TimeUnit.MILLISECONDS.toSeconds(timeTakenMillis) % 60));

							Timber.d("quizAnswersModel time_estimate 22 " + time_estimate);
							// Drops a zero part: 45000 ms becomes 45 sec and 120000 ms becomes 02
							// mins. A time of zero shows 00 sec, because the first branch is
							// checked first.
							if(time_estimate.startsWith("00")){
							 time_estimate = (String.format(Locale.getDefault(), "%02d sec",

									TimeUnit.MILLISECONDS.toSeconds(timeTakenMillis) % 60));
								Timber.d("quizAnswersModel time_estimate iff 00 mins  " + time_estimate);
							}else if(time_estimate.endsWith("00 sec")){
								time_estimate = (String.format(Locale.getDefault(), "%02d mins",
										TimeUnit.MILLISECONDS.toMinutes(timeTakenMillis) % 60));
							}
							text_time.setText(time_estimate);

						} catch (Exception e) {
							e.printStackTrace();
						}

					}catch(Exception e){e.printStackTrace();}


				}catch (Exception e){e.printStackTrace();}

			}catch (Exception e){e.printStackTrace();}

		}catch(Exception e){e.printStackTrace();}



	}

	/**
	 * Does nothing, so the rows already built stay on screen when the loader is reset.
	 */
	@Override
	public void onLoaderReset(Loader<List<QuizAnswersModel>> loader) {


	}



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before ButterKnife.bind, and injection must come before
		// attachView, which uses mPresenter.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quiz_answers);
		activityComponent().inject(this);
		mPresenter.attachView(this);
		ButterKnife.bind(this);

		try{
			setSupportActionBar(toolbar);
			// getSupportActionBar returns the toolbar only after setSupportActionBar. The try
			// keeps a failure here from stopping the theming below.
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		}catch(Exception e){e.printStackTrace();}

		try{
			Timber.d("catalogus  modifyThemeColour "+modifyThemeColour);
			Timber.d("catalogus  toolbar "+modifyThemeColour);

			modifyThemeColour.setupToolbarColors(this,toolbar);
			modifyThemeColour.applySystemBarColors(this);
			try{
				toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getPrimaryColorInt(), PorterDuff.Mode.SRC_ATOP);
			}catch (Exception e){e.printStackTrace();}

			try{
				text_counts.setTextColor(modifyThemeColour.getPrimaryColorInt());
				text_quiz_name.setTextColor(modifyThemeColour.getPrimaryColorInt());
				text_time.setTextColor(modifyThemeColour.getPrimaryColorInt());
				text_marks.setTextColor(modifyThemeColour.getPrimaryColorInt());

				text_counts.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				text_time.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				text_marks.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				text_quiz_name.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				ic_icon.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				ic_icon.setColor(modifyThemeColour.getPrimaryColorInt());
				container_layout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());

				time_layout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());
				marks_layout.setBackgroundColor(modifyThemeColour.getPrimaryDarkColorInt());

				// The three count labels use GradientDrawable backgrounds, filled with the primary
				// colour and given dark text, which is the reverse of the header texts.
				GradientDrawable gradientDrawable = (GradientDrawable) text_total.getBackground();
				gradientDrawable.setColor(modifyThemeColour.getPrimaryColorInt());
				text_total.setTextColor(modifyThemeColour.getPrimaryDarkColorInt());

				GradientDrawable gradientDrawable1 = (GradientDrawable) text_correct.getBackground();
				gradientDrawable1.setColor(modifyThemeColour.getPrimaryColorInt());
				text_correct.setTextColor(modifyThemeColour.getPrimaryDarkColorInt());

				GradientDrawable gradientDrawable2 = (GradientDrawable) text_wrong.getBackground();
				gradientDrawable2.setColor(modifyThemeColour.getPrimaryColorInt());
				text_wrong.setTextColor(modifyThemeColour.getPrimaryDarkColorInt());

			}catch(Exception e){e.printStackTrace();}


		}catch(Exception e){e.printStackTrace();}


		try {
			// The paramKey extra carries the quiz id for the loader, and the param1Key extra
			// carries the name shown in the header.
			quizId=getIntent().getStringExtra(AppConstants.paramKey);
			Timber.d("QuizQuestion quiz_id  " +quizId );
			text_quiz_name.setText(getIntent().getStringExtra(AppConstants.param1Key));
			try{
				getSupportActionBar().setTitle("Result");
			}catch(Exception e){e.printStackTrace();}

			// loadCount starts at 0 here, and onCreateLoader later raises it to 2.
			loadCount=0;
			try{
				scheduleLoad();
			}catch(Exception e){e.printStackTrace();}


		}catch (Exception e){e.printStackTrace();}


		try{
			// FLAG_SECURE blocks screenshots and screen recording of this window. It is applied
			// only when isPinned() is false and the company's isDeleteScreenShot value equals "1",
			// ignoring case.
			if(!prefsDataManager.isPinned()) {
				if (mDataManager.getCompany().getIsDeleteScreenShot() != null &&
						mDataManager.getCompany().getIsDeleteScreenShot().equalsIgnoreCase("1")) {
					try {

						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							getWindow().setFlags(
									WindowManager.LayoutParams.FLAG_SECURE,
									WindowManager.LayoutParams.FLAG_SECURE);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

		}catch (Exception e){e.printStackTrace();}

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		try{
			Timber.d("productCollectionList onCreateOptionsMenu ");
			// Menu icons are tinted with the theme's primary colour, and the super call still
			// decides whether the menu is shown.
			MaterialMenuInflater menu_icon = MaterialMenuInflater.with(this);
			menu_icon.setDefaultColor(modifyThemeColour.getPrimaryColorInt());
			menu_icon.inflate(R.menu.menu_quiz_answers, menu);
		}catch(Exception e){e.printStackTrace();}
		return super.onCreateOptionsMenu(menu);
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Home closes the screen. The toggle item swaps its chevron and calls expandViews before
		// flipping expanded, so expandViews sees the old state.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}else if (item.getItemId() == R.id.toggle_eye) {
			try{

				// When expanded is true, every option line is shown and the icon becomes a down
				// chevron. When it is false, the attempted line is hidden in rows with exactly two
				// lines and the icon becomes an up chevron.
				if(expanded){
					item.setIcon(IconDrawables.createIcon(this,
							MaterialDrawableBuilder.IconValue.CHEVRON_DOWN,modifyThemeColour.getPrimaryColor()));
					expandViews();
					expanded=false;
				}else{
					item.setIcon(IconDrawables.createIcon(this,
							MaterialDrawableBuilder.IconValue.CHEVRON_UP,modifyThemeColour.getPrimaryColor()));
					expandViews();
					expanded=true;

				}
				
			}catch(Exception e){e.printStackTrace();}
		}

		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	protected void onDestroy() {
		try{
			// Id 1 is the same id that startLoader passes to initLoader.
			getSupportLoaderManager().destroyLoader(1);
		}catch(Exception e){e.printStackTrace();}
		super.onDestroy();
	}


	/**
	 * Shows both loading indicators, then posts startLoader 300 ms later on a Handler for the
	 * calling thread, which is the main thread when this runs from onCreate.
	 */
	private void scheduleLoad() {
		try{
			correctCount=0;
			loading_wrapper.setVisibility(View.VISIBLE);
		}catch(Exception e) {e.printStackTrace();}
try{
		showLoading();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try{
					startLoader();
				}catch (Exception e){e.printStackTrace();}

			}
		}, 300);

	}catch (Exception e){e.printStackTrace();}
	}


	private void  startLoader(){
		try{
			// initLoader reuses an existing loader with id 1 if there is one, and forceLoad asks
			// for a fresh load either way. Results come back through onLoadFinished.
			getSupportLoaderManager().initLoader(1,null,this).forceLoad();
		}catch(Exception e){e.printStackTrace();}

	}

	/**
	 * Assumes every child of layout_answers_wrapper contains an options_wraaper. When collapsing,
	 * rows with a single line are left untouched.
	 */
	private void expandViews() {
		Timber.d("expandViews  "+expanded);
		for (int i = 0; i < layout_answers_wrapper.getChildCount(); i++) {

			LinearLayout options_wraaper=(LinearLayout)layout_answers_wrapper.getChildAt(i)
					.findViewById(R.id.options_wraaper);

			for (int y = 0; y < options_wraaper.getChildCount(); y++) {

				if (expanded) {
					options_wraaper.getChildAt(y).setVisibility(View.VISIBLE);

				}else{
					// Only rows with a recorded wrong attempt have two lines: the first (the
					// correct answer) stays visible and the second is hidden.
					if (options_wraaper.getChildCount() == 2) {

						View v = options_wraaper.getChildAt(y);
						if (y == 0) {
							v.setVisibility(View.VISIBLE);
						} else {
							v.setVisibility(View.GONE);
						}
					}

				}
			}
		}
	}


}
