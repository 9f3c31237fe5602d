/*
 * Shows a previously captured image and lets the user draw over it with a pen colour picked from a
 * vertical slider, then returns the result to the caller. onCreate injects dependencies, binds
 * views, attaches itself to SignaturePresenter as its SignatureView and themes the toolbar and
 * icons, then setupViews loads the image named in the CameraSettings extra into both the preview
 * and the signature pad. Tapping the brush reveals the pad and picker, and the floating button
 * either hands the pad to the presenter or finishes at once. The view callbacks carry the save on:
 * onSignatureReady passes the bitmap to saveImage, and onImageNameSaved finishes through
 * finishWithResult.
 */
package competent.groove.feetport.ui.signature;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.williamww.silkysignature.views.SignaturePad;

import competent.groove.feetport.R;
import competent.groove.feetport.ui.base.BaseActivity;
import competent.groove.feetport.ui.camera.model.CameraSettings;
import competent.groove.feetport.ui.camera.zoom.ZoomImageView;
import competent.groove.feetport.ui.signature.colorselector.VerticalSlideColorPicker;
import competent.groove.feetport.ui.signature.presenter.SignaturePresenter;
import competent.groove.feetport.ui.signature.view.SignatureView;
import competent.groove.feetport.utils.AppConstants;
import competent.groove.feetport.utils.FileUtils;
import competent.groove.feetport.utils.themecolors.ModifyThemeColour;

import javax.inject.Inject;

import net.steamcrafted.materialiconlib.MaterialIconView;
import timber.log.Timber;

public class SignatureImage extends BaseActivity implements SignatureView {

    @BindView(R.id.color_picker) VerticalSlideColorPicker colorPicker;
    @BindView(R.id.signature_pad) SignaturePad signature_pad;
    @BindView(R.id.image_preview) ZoomImageView image_preview;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.color_brush) MaterialIconView brush;
    @BindView(R.id.ic_fab) MaterialIconView ic_fab;

    @Inject SignaturePresenter mPresenter;
    @Inject ModifyThemeColour modifyThemeColour;

    /**
     * Parcelable read from the launching intent in setupViews and handed back, possibly renamed,
     * in finishWithResult. finishWithResult dereferences it, so it must be set before any exit
     * path runs.
     */
    CameraSettings cameraSettings;
    /**
     * Pen colour passed to handleSignature. onCreate seeds it with colorPrimaryTransparent, and
     * every picker change overwrites it.
     */
    int selectedColor;
    /**
     * False until the picker reports its first colour. That first report only flips this flag, so
     * the brush icon and the pen keep their initial colours.
     */
    boolean colorChanged;

    /**
     * Reads the CameraSettings extra and resolves its image name to a file path through FileUtils.
     * It then shows the decoded bitmap in both image_preview and signature_pad, so drawing starts
     * on top of the existing image. The whole body sits in one try, so a missing extra or a failed
     * view call skips everything after it, including registering the colour listener.
     */
    private void setupViews()
    {
        try {
            cameraSettings = getIntent().getParcelableExtra(AppConstants.paramKey);
            String image_name = cameraSettings.getImageName();
            String path = FileUtils.getFilePath(SignatureImage.this,image_name);
            Timber.d("onactivity result code image_name  "+image_name);
            Timber.d("onactivity result code path  "+path);
            try {
                // The title gets its own try so that the image still loads if it fails.
                // Concatenating with the empty string turns a null label into the text "null".
                getSupportActionBar().setTitle(""+cameraSettings.getLabelName());
                Timber.d("onactivity result code getLabel_name  "+cameraSettings.getLabelName());
                Timber.d("onactivity result code getTitle  "+getSupportActionBar().getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // decodeBitmap returns null when the file is missing or too large, and that null is
            // passed on to both views unchanged.
            Bitmap bitmap = decodeBitmap(path);
            Timber.d("onactivity result code bitmap 11 "+bitmap);

            image_preview.setImageBitmap(bitmap);
            signature_pad.setSignatureBitmap(bitmap);



            colorPicker.setOnColorChangeListener(new VerticalSlideColorPicker.ColorChangeListener()
            {
                @Override
                public void onColorChanged(int Color) {
                    try {
                        // selectedColor is stored on every change, including the first one that
                        // the brush and pen skip. It is the colour later passed to handleSignature.
                        selectedColor=Color;
                        try {
                            Timber.d("onactivity result code image_name onColorChange "+colorChanged);
                            Timber.d("onactivity result code image_name selectedColor "+Color);
                            // Ignore the first colour change; apply later ones to the brush and pen.
                            if(!colorChanged)
                            {
                                colorChanged=true;
                                Timber.d("onactivity result code image_name onColorChange if ");
                            }
                            else
                            {
                                ((StateListDrawable)brush.getBackground()).setColorFilter(Color, PorterDuff.Mode.SRC);
                                signature_pad.setPenColor(Color);
                                Timber.d("onactivity result code image_name onColorChange else  ");
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e) {e.printStackTrace();}

    }


    /**
     * An empty name means nothing new was saved, so the incoming image name is kept; a non-empty
     * name replaces it. The result is RESULT_OK either way, with the settings under
     * AppConstants.paramKey, so the returned image name is the only sign of whether a new image
     * was written.
     */
    private void finishWithResult(String file_name)
    {
        Timber.d("onactivity set image_name is "+file_name+" id  "+cameraSettings.getId());
        Timber.d("onactivity result data file_name "+file_name);
        if(file_name.length()!=0)
        {
            cameraSettings.setImageName(file_name);
        }
        Intent intent = new Intent();
        intent.putExtra(AppConstants.paramKey, cameraSettings);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onImageNameSaved(String image_name) {
        finishWithResult(image_name);
    }

    @Override
    public void onSignatureReady(Bitmap bitmap)
    {
        mPresenter.saveImage(cameraSettings,bitmap);
    }

    @Override
    public void onBackPressed() {
        try {
            finishWithResult("");
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick
    void onClick(View view) {
        int id = view.getId();
        switch (id) {

            case R.id.color_brush :
            {
                try
                {
                    Timber.d("onactivity result code image_name selectedColor color_brush clicked ");
                    try {
                        ((StateListDrawable)brush.getBackground()).setColorFilter(Color.parseColor("#ff33b5e5"), PorterDuff.Mode.SRC);
                    }catch (Exception e) {e.printStackTrace();}
                    // Switches to edit mode: the picker and pad become visible and the read-only
                    // preview is removed. Pad visibility is also the state that the ic_fab branch
                    // checks.
                    colorPicker.setVisibility(View.VISIBLE);
                    signature_pad.setVisibility(View.VISIBLE);
                    image_preview.setVisibility(View.GONE);
                }catch (Exception e) {e.printStackTrace();}

            }
            break;

            case R.id.ic_fab :
            {
                try {
                    // Only after the brush has been tapped does the fab hand the drawing to the
                    // presenter. Otherwise it finishes with the original settings.
                    if(signature_pad.getVisibility()==View.VISIBLE)
                    {
                        Timber.d("onactivity signaturesettings onStartSigning11  "  );
                        // selectedColor is the colour the picker last reported, including a first
                        // report that never reached the pen.
                        mPresenter.handleSignature(signature_pad, cameraSettings,selectedColor,null);
                    }
                    else
                    {
                        finishWithResult("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the hand-off to the presenter throws, the screen still closes with the
                    // unchanged settings.
                    try {
                        finishWithResult("");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            }
            break;
        }

    }


    /**
     * Order matters. inject() fills mPresenter before attachView43, and bind() must run before the
     * toolbar is used. setupViews runs last because it needs the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_image);
        activityComponent().inject(this);
        ButterKnife.bind(this);
        mPresenter.attachView43(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        try{
            Timber.d("catalogus  modifyThemeColour "+ modifyThemeColour);
            Timber.d("catalogus  toolbar "+modifyThemeColour);
            modifyThemeColour.applyToolbarTheme(this,toolbar);
            modifyThemeColour.applyTheme(this);

            try{

                // SRC_ATOP tints only the opaque pixels of the navigation icon with the theme icon
                // colour.
                toolbar.getNavigationIcon().setColorFilter(modifyThemeColour.getIconColor(), PorterDuff.Mode.SRC_ATOP);

                brush.setColor(modifyThemeColour.getIconColor());

                try{
                    ((StateListDrawable)brush.getBackground()).setColorFilter(modifyThemeColour.getBackgroundColor(), PorterDuff.Mode.SRC);

                }
                catch (Exception e) {e.printStackTrace();}



                try
                {
                    ((StateListDrawable)ic_fab.getBackground()).setColorFilter(modifyThemeColour.getBackgroundColor(), PorterDuff.Mode.SRC);

                    ic_fab.setColor(modifyThemeColour.getIconColor());
                }
                catch (Exception e) {e.printStackTrace();}

                // This sits inside the theming try, so a theming failure earlier in the block
                // skips it and leaves selectedColor at 0.
                selectedColor=getResources().getColor(R.color.colorPrimaryTransparent);

            }
            catch (Exception e) {e.printStackTrace();}

        }catch (Exception e) {e.printStackTrace();}

        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar up arrow exits like Back, returning the settings unchanged before
                // super still runs.
                finishWithResult("");
            }
            break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Decodes at full size with default options. Returns null for an unreadable path, or when
     * the image is too large to fit in memory.
     */
    public Bitmap decodeBitmap(String imagePath)
    {
        Bitmap srcBmp;
        try {
            srcBmp = BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options());
        } catch (OutOfMemoryError e) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. It is
            // logged and turned into a null result.
            Timber.e(e, "decodeBitmap out of memory");
            srcBmp = null;
        }
        Timber.d("onactivity result code bitmap  "+srcBmp);
        return srcBmp;
    }

}
