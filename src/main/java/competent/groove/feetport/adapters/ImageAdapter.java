package competent.groove.feetport.adapters;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import competent.groove.feetport.R;

/*
RecyclerView.Adapter’s onCreateViewHolder method is expected to produce a ViewHolder instance,
and the parameters of that method must resolve (resolve means marry up to the expected data
types even if there are different class names) to RecyclerView’s ViewHolder class. Similarly,
* its onBindViewHolder method has ViewHolder as one of its parameter types, so the first
parameter type of onBindViewHolder in the class declaration must resolve. the second parameter
type is a progression integer that identifies the position of the data (a series of images with
the same layout) in the list.
*/
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder>
{
    /**
     * The adapter reads drawables from this array by position for as long as it is attached, so
     * the array must stay usable for that long.
     */
    private TypedArray images;

    /*RecyclerView.Adapter, is a <T extends RecyclerView.ViewHolder> so we will need a View
    holder type too.*/
    public ImageAdapter(TypedArray images)
    {
        this.images = images;
    }

    /*When RecyclerView needs a new ViewHolder instance, it calls this method to inflate the view,
    * and then instantiate the ViewHolder, wrapping the inflated view. In this implementation,
    new views are instantiated from an ImageView view and wrapped in an ImageViewHolder object
    * (instance of custom ViewHolder class); as defined in the row_image.xml file*/
    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params come from it.
        View view = inflater.inflate(R.layout.row_image, parent, false);
        return new ImageViewHolder(view);
    }

    /*RecyclerView calls this method to display the data at the specified position.
    This method updates the contents of the itemView to reflect the item at the given
    position.*/
    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position)
    {
        // The position indexes straight into the array, so it must stay below images.length(),
        // which getItemCount reports.
        holder.imageView.setImageDrawable(images.getDrawable(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the array length; an empty array shows no rows.
        return images.length();
    }

    /*Declare an ImageViewHolder class, which extends RecyclerView’s ViewHolder class.
    Whenever RecyclerView needs a new ViewHolder (that is, a View of the row view type
    defined by R.layout.row_image), it will instantiate our ImageViewHolder, which we
    then configure with a new ImageView, which is a subclass of View. Android then
    places the View we created in our ImageViewHolder in the RecyclerView.*/
    public static class ImageViewHolder extends RecyclerView.ViewHolder
    {
        /*An explicitly declared ImageView is necessary because the base ViewHolder class
        * has no knowledge of the instance variables of our custom ImageViewHolder class*/
        public ImageView imageView;

        /**
         * The cast below requires the root element of row_image to be an ImageView; any other root
         * type throws ClassCastException when the row is created.
         */
        public ImageViewHolder(View view)
        {
            super(view);
            /*Here, we cast the ImageView view we create in R.layout.row_image into our
            ImageView member variable*/
            imageView = (ImageView) view;
        }
    }
}
