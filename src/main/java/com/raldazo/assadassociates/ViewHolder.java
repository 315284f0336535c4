/*
 * Binds one RecyclerView row and reports taps on it. The constructor keeps the row view and
 * attaches click and long-click handlers that pass the row's adapter position to a single
 * clickListener. setOnClickListener must supply that listener before the first tap. The setter
 * methods look up child views by id in the kept row view and fill them: one set for titled rows
 * with an image, one for document rows.
 */
package com.raldazo.assadassociates;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

public class ViewHolder extends RecyclerView.ViewHolder{

    View mView;

    /**
     * Set only by setOnClickListener; both touch handlers read it when the row is touched.
     */
    private clickListener mClickListener;

    public ViewHolder( View itemView) {
        super(itemView);
        mView=itemView;

        //item click
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //view click can be handled here too
                 mClickListener.onItemClick(view,getAdapterPosition());
            }
        });

        //item long click
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //view long click can be handled here too
                mClickListener.onItemLongClick(view,getAdapterPosition());
                // Returning true consumes the long press, so the plain click handler does not also
                // fire for it.
                return true;
            }
        });
    }

        /**
         * Gives the same result as calling setDocsDirectory with the same arguments.
         */
        public void setDetailsDirectory(Context ctx, String docDescription,String docDate){
            setDocsDirectory(ctx, docDescription, docDate);
        }
        public void setDetails(Context ctx,String rTitle, String rDate, String rDescription, String rImage ){
            //Views
            TextView mTitleTv = mView.findViewById(R.id.rTitleTv);
            TextView mDateTv = mView.findViewById(R.id.rDateTv);
            TextView mDescriptionTv = mView.findViewById(R.id.rDescriptionTv);
            ImageView mImageView = mView.findViewById(R.id.rImageView);

            //set data to views
            mTitleTv.setText(rTitle);
            mDateTv.setText(rDate);
            mDescriptionTv.setText(rDescription);
            // Picasso fetches rImage and fills the ImageView once loaded, possibly after this
            // method returns.
            Picasso.get().load(rImage).into(mImageView);
        }

    public void setDocsDirectory(Context ctx, String docDescription, String docDate){
        //Views
        TextView mDocDescriptionTv = mView.findViewById(R.id.tvDocName);
        TextView mDocDateTv = mView.findViewById(R.id.tvDate);

        //set data to views
        mDocDescriptionTv.setText(docDescription);
        mDocDateTv.setText(docDate);

    }

    // interface to send callbacks...
    public interface  clickListener{
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);

    }

    public void setOnClickListener(clickListener clickListener){
        mClickListener = clickListener;
    }

}
