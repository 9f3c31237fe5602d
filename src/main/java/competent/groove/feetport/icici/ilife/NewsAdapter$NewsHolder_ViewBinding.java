package competent.groove.feetport.icici.ilife;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import competent.groove.feetport.R;

public class NewsAdapter$NewsHolder_ViewBinding implements Unbinder {
  public NewsAdapter$NewsHolder_ViewBinding(NewsAdapter.NewsHolder target, View source) {
    target.logo = c.c(source, R.id.logo, "field 'logo'", ImageView.class);
    target.tvtitle = c.c(source, R.id.tvtitle, "field 'tvtitle'", TextView.class);
    target.tvdesc = c.c(source, R.id.tvdesc, "field 'tvdesc'", TextView.class);
    target.tvchannel = c.c(source, R.id.tvchannel, "field 'tvchannel'", TextView.class);
    target.tvviews = c.c(source, R.id.tvviews, "field 'tvviews'", TextView.class);
  }
}
