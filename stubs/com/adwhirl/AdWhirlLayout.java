// Stand-in for the AdWhirl ad SDK's banner view, which no registry serves. It shows no ad.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

/** An empty banner, kept within its maximum size. */
public class AdWhirlLayout extends RelativeLayout {
    /** Called back by the SDK for custom events. */
    public interface AdWhirlInterface {
        void adWhirlGeneric();
    }

    AdWhirlInterface adWhirlInterface;
    int maxWidth = Integer.MAX_VALUE, maxHeight = Integer.MAX_VALUE;

    /**
     * keyAdWhirl is ignored here; AdWhirl's own layout uses it to fetch its ad configuration.
     */
    public AdWhirlLayout( Activity context, String keyAdWhirl ) {
        super( context );
    }

    public void setAdWhirlInterface( AdWhirlInterface i ) {
        adWhirlInterface = i;
    }

    public void setMaxWidth( int width ) {
        maxWidth = width;
    }

    public void setMaxHeight( int height ) {
        maxHeight = height;
    }

    @Override
    protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec ) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        setMeasuredDimension( Math.min( getMeasuredWidth(), maxWidth ),
                Math.min( getMeasuredHeight(), maxHeight ) );
    }
}
