/*
 * Drives recording and playback of the audio answer for a task column, reporting each state change
 * to an attached AudioView. startRecording creates an empty .3gp file in app storage and stores
 * its name against the task and in task media. It then records microphone input into that file
 * while a handler polls amplitude every 40 ms. stop, pauseAll, resumeAll and releaseAll act on the
 * recorder when one exists and otherwise on the player. playMedia looks up the stored file name
 * for the task column and plays it. Most steps catch and log their own exceptions, so the view
 * callbacks after them still run.
 */
package competent.groove.feetport.ui.audio.presenter;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import competent.groove.feetport.data.db.DataManager;
import competent.groove.feetport.data.db.model.TaskData;
import competent.groove.feetport.data.db.model.TaskMedia;
import competent.groove.feetport.data.db.model.TaskMetaData;
import competent.groove.feetport.data.prefs.PrefsDataManager;
import competent.groove.feetport.ui.audio.view.AudioView;
import competent.groove.feetport.ui.base.BasePresenter;
import competent.groove.feetport.utils.DateUtils;
import competent.groove.feetport.utils.FormConstants;
import competent.groove.feetport.utils.FileUtils;

import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;

import javax.inject.Inject;
import timber.log.Timber;

public class AudioPresenter extends BasePresenter<AudioView> {

    /**
     * Set by startRecorder and cleared by a successful stop or releaseAll; while it is non-null,
     * stop, pauseAll and resumeAll act on it and leave the player alone.
     */
    MediaRecorder recorder;
    /**
     * Supplies getFilesDir for new recordings, the FileUtils path helpers and MediaPlayer.create.
     */
    Context context;
    private DataManager dataManager;
    private PrefsDataManager prefsDataManager;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the presenter, and amplitudePoller runs on that thread.
     */
    public Handler handler = new Handler();
    /**
     * Reposts itself 40 ms ahead before reading, so it polls about 25 times a second until stop or
     * releaseAll removes it. getMaxAmplitude returns the peak since the previous call, and a zero
     * reading is not passed to the view.
     */
    public final Runnable amplitudePoller = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 40L);
            int amplitude = recorder.getMaxAmplitude();
            if (amplitude != 0) {
                try {
                    getAttachedView().showAmplitude(amplitude);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Assigned by playMedia; stop releases it and sets it back to null.
     */
    MediaPlayer player;

    @Inject
    public AudioPresenter(DataManager dataManager, PrefsDataManager prefsDataManager, Context context) {
        this.dataManager = dataManager;
        this.prefsDataManager = prefsDataManager;
        this.context = context;
    }

    public void attachAudioView(AudioView view) {
        super.attachView(view);
    }

    /**
     * Returns the value of the first TaskData entry whose key equals col_name ignoring case, and
     * sends that entry's file size to the view. It returns "" when no entry matches, when the
     * metadata is invalid or when any call throws.
     */
    private String findMediaPath(String task_unique_id, String col_name) {
        String file_path = "";
        try {
            TaskMetaData taskMetaData = dataManager.getTaskMetaDataByUid(task_unique_id);

            if (taskMetaData.isValid()) {
                RealmList<TaskData> listData = taskMetaData.getData();
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).getKey().equalsIgnoreCase(col_name)) {
                        file_path = listData.get(i).getValue();
                        getAttachedView().showFileSize(listData.get(i).getFile_size());
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    //save audio details in task media collection
    private void saveTaskMedia(String task_unq_id, String path, String form_id, String col_name, String interface_type) {
        try {
            TaskMedia taskMedia = new TaskMedia();
            // The row id joins task and column: task "T7" with column "voice" gives "T7_voice".
            taskMedia.setRow_unq_id(task_unq_id + "_" + col_name);
            taskMedia.setTask_unq_id(task_unq_id);
            taskMedia.setForm_id(form_id);
            taskMedia.setCol_name(col_name);
            taskMedia.setCol_value(path);
            taskMedia.setInterface_type(interface_type);
            dataManager.saveTaskMedia(taskMedia);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * create file in local directory
     * call dataManager.updateThreeFields with the new file name
     * call another function to save the file details in task media collection
     * returns the file path, or an empty string on failure
     */
    private String createRecordingFile(String task_unique_id, String col_name) {
        String path = "";
        try {
            String currentMillis = Long.toString(DateUtils.getCurrentMillis());
            String id = dataManager.getLoginUserId();
            // With current millis 1000, user id 42 and column voice, the name is
            // 1000_42_voice.3gp. Only this bare name goes to the database and the view, while path
            // is what FileUtils.getInternalFilePath builds from it.
            String file_name = currentMillis + "_" + id + "_" + col_name + ".3gp";

            File file = new File(context.getFilesDir(), file_name);
            // Opening and closing the stream creates an empty file, or truncates an existing one,
            // before the recorder writes to it.
            FileOutputStream stream = new FileOutputStream(file);
            stream.close();
            path = FileUtils.getInternalFilePath(context, file_name);
            Timber.i("filesize **** " + FileUtils.getFileSizeKb(path));

            // The two database writes have their own catches, so a failure in either still returns
            // the path and lets recording go ahead.
            try {
                dataManager.updateThreeFields(task_unique_id, col_name, file_name);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The form id slot receives the last sync time as text, and the interface type is
                // interfaceId11 as text.
                saveTaskMedia(task_unique_id, path, prefsDataManager.getLastSyncTime() + "", col_name, FormConstants.interfaceId11 + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            getAttachedView().showFilePath(file_name);
        } catch (Exception e) {
            e.printStackTrace();
            // Reset even when the file and the database rows were already written, for example
            // when showFilePath throws.
            path = "";
        }
        return path;
    }

    /* create a new recording file
     * reinitialize media recorder
     * start the recording*/
    private void startRecorder(String task_unique_id, String col_name) {
        String path = "";
        try {
            path = createRecordingFile(task_unique_id, col_name);
            Timber.d("path ******  " + path);
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare and start. Any other order throws IllegalStateException. If the path is "",
            // preparing fails and the outer catch handles it. A recorder left from an earlier
            // start, still recording or failed to stop, is released first so it frees the
            // microphone.
            if (recorder != null) recorder.release();
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);

            recorder.prepare();
            recorder.start();

            // Polling begins only after start returns; an exception in any earlier step skips it.
            handler.post(amplitudePoller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Does not use the player. It passes the stored file name to FileUtils.deleteImage, tells the
     * view it is playing, and then writes an empty name for the column through updateThreeFields.
     */
    public void playRecording(String task_unique_id, String col_name) {

        try {
            String play_file_name = findMediaPath(task_unique_id, col_name);
            Timber.i("file path to play play_file_name ****  " + play_file_name);
            FileUtils.deleteImage(context, play_file_name);

            getAttachedView().showPlaying();

            try {
                dataManager.updateThreeFields(task_unique_id, col_name, "");
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each resource is handled in its own try. A recorder that throws on stop, as when nothing was
     * captured, therefore does not leave the poller running or the player playing.
     */
    public void releaseAll() {
        try {
            try {
                if (recorder != null) {
                    recorder.stop();
                    recorder.release();
                    recorder = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                handler.removeCallbacks(amplitudePoller);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (player != null) {
                    player.stop();
                    player.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the recorder when one exists, otherwise on the player. MediaRecorder.pause exists
     * only from API 24 (N), so on older devices recording and amplitude polling continue, yet
     * showPaused is still sent.
     */
    public void pauseAll() {
        try {
            if (recorder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    recorder.pause();
            } else if (player != null)
                player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getAttachedView().showPaused();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Resolves the stored name with FileUtils.getInternalFilePath and starts playback only when
     * the result is non-empty; the view receives the name in either case.
     */
    public void playMedia(String task_unique_id, String col_name) {
        try {
            String media_file_path = findMediaPath(task_unique_id, col_name);
            String media_path = FileUtils.getInternalFilePath(context, media_file_path);

            Timber.i("file path to play file ****  " + media_path);

            Timber.i("filesize on ply **** " + FileUtils.getFileSizeKb(media_path));

            getAttachedView().showFilePath(media_file_path);

            if (media_path.length() != 0) {
                Uri uri = Uri.fromFile(new File("" + media_path));
                Timber.i("file uri ****  " + uri);
                // MediaPlayer.create returns null when the file cannot be prepared. The outer
                // catch then absorbs the resulting exception. A player from an earlier play is
                // released first, so only one sound plays.
                if (player != null) player.release();
                player = MediaPlayer.create(context, uri);
                player.setLooping(false);
                player.start();
                try {
                    // Registered after start; on completion the view is told playback stopped, but
                    // the player is not released here.
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            getAttachedView().showStopped();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Runs whether or not playback started. The view gets the current player field, which
            // is null when MediaPlayer.create failed and is the earlier player when the path was
            // empty.
            getAttachedView().showPlayer(player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showRecordingStarted is sent even when recording failed, because startRecorder logs its own
     * errors and returns normally.
     */
    public void startRecording(String task_unique_id, String col_name) {

        try {
            startRecorder(task_unique_id, col_name);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getAttachedView().showRecordingStarted();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops only one thing per call: the recorder if there is one, otherwise the player.
     * MediaRecorder.stop throws if no audio was captured yet. The recorder is then neither
     * released nor cleared, but its polling has ended and showStopped still runs.
     */
    public void stop() {
        try {
            if (recorder != null) {
                try {
                    // The poller is removed before stop and release, so no later poll reads
                    // getMaxAmplitude from a released recorder.
                    handler.removeCallbacks(amplitudePoller);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recorder.stop();
                recorder.release();
                recorder = null;
            } else if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            getAttachedView().showStopped();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirrors pauseAll: the recorder takes precedence and needs API 24 to resume, and otherwise
     * MediaPlayer.start continues from the paused position. showResumed is sent in every case.
     */
    public void resumeAll() {
        try {
            if (recorder != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    recorder.resume();
            } else if (player != null)
                player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            getAttachedView().showResumed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the size to the database layer unchanged; any error is logged and not reported to the
     * view.
     */
    public void updateFileSize(String task_unq_id, String col_name, long file_size) {
        try {
            dataManager.updateTaskFileSize(task_unq_id, col_name, file_size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
