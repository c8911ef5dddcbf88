/* Stand-in for com.amsen.par.searchview.AutoCompleteSearchView (not served by Maven Central): the AppCompat SearchView it extends. */
package com.amsen.par.searchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

public class AutoCompleteSearchView extends SearchView {
    public AutoCompleteSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
