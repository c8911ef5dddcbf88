/*
 * Fills the settings screen with a banner ad, an optional card for another OS version driven by
 * three preferences, and four fixed MoviesViews rows. It also sets up buttons to rate, go premium
 * and share the app, plus one extra row for each entry of the comma-separated "relate" preference.
 * All views are looked up first, because the loads and listeners that follow use those fields.
 * Preferences are read each time onCreateView runs, so a change shows when the view is next
 * created.
 */
package com.box.movies.ui.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import com.box.movies.activity.PremiumAccessActivity;
import com.box.movies.view.MoviesViews;
import com.bumptech.glide.Glide;
import com.cms.box.movies.R;
import com.wang.avi.AVLoadingIndicatorView;

import com.box.movies.util.AdLoader;
import com.box.movies.widget.RowMoreClickListener;

public class SettingsFragment extends Fragment {


    public CardView iosVersionCard;
    public TextView osTitle;
    public ImageView osIcon;
   

    /**
     * Rows placed in the layout by id. Each is filled by a load call below with a key and a title.
     */
    public MoviesViews hotMovies, movies2021, topMovies, movies3;
    public CardView visitOsCard,premiumCard, shareNowCard,rateCard;
    public LinearLayout appStoreLayout;
    public FrameLayout adContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_settings, container, false);


        iosVersionCard=(CardView)root.findViewById(R.id.layout_iosversion);
        osIcon=(ImageView)root.findViewById(R.id.imgOSIcon);
        LinearLayout appShareCard = (LinearLayout) root.findViewById(R.id.btnShare);
        osTitle = (TextView)root.findViewById(R.id.tvTitleOS);
        visitOsCard = (CardView)root.findViewById(R.id.btnVisitOS);
        premiumCard=(CardView)root.findViewById(R.id.btnGoPremium);
        shareNowCard = (CardView)root.findViewById(R.id.btnSharenow);
        rateCard = (CardView) root.findViewById(R.id.btnRate);

        appStoreLayout=(LinearLayout)root.findViewById(R.id.layout_appst);

        adContainer = (FrameLayout) root.findViewById(R.id.adView);




        hotMovies = (MoviesViews) root.findViewById(R.id.movieshot);
        topMovies = (MoviesViews) root.findViewById(R.id.moviestop);
        movies2021 = (MoviesViews) root.findViewById(R.id.movies2021);
        movies3 = (MoviesViews) root.findViewById(R.id.movies3);


        new AdLoader().load(requireActivity(),adContainer);




        // All three keys default to "0", but only the icon decides whether the card shows. With an
        // icon set, an unset title or link appears as "0".
        String osversiontitle=requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("osversiontitle", "0");
        String osversionicon=requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("osversionicon", "0");
        final String osversionurl=requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("osversionlink", "0");
        if(!osversionicon.equals("0")){
            osTitle.setText(osversiontitle);
            Glide.with(requireContext()).load(osversionicon).into(osIcon);
            // A tap sends a share intent whose text ends with the stored link; it does not open
            // the link.
            visitOsCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Free Movies App For IOS");
                    String shareMessage= "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + osversionurl;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                }
            });
        }else
        {
            // GONE also removes the card's space from the layout.
            iosVersionCard.setVisibility(View.GONE);
        }


        // Each row gets a key to load and a title to show, for example key "fox" with title "Fox".
        // The empty callbacks mean success or failure changes nothing else on this screen.
        hotMovies.load(requireActivity(), "hot", "Hot", new MoviesViews.ViewCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });

        movies2021.load(requireActivity(), "2021", "2021", new MoviesViews.ViewCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });

        topMovies.load(requireActivity(), "fox", "Fox", new MoviesViews.ViewCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });
        movies3.load(requireActivity(), "2019", "2019", new MoviesViews.ViewCallback() {
            @Override
            public void onFailure() {

            }

            @Override
            public void onSuccess() {

            }
        });




        rateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store address is built from this app's package name, so it follows whatever
                // package is installed.
                String url = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        premiumCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(requireContext(), PremiumAccessActivity.class);
                in.putExtra("dontclose","1");
                startActivity(in);
            }
        });




        String fromString = requireContext().getSharedPreferences(requireContext().getPackageName(), 0).getString("relate", "");
        // Every comma-separated entry becomes one row; an unset preference gives none.
        String[] relatecategs = fromString.isEmpty() ? new String[0] : fromString.split(",");
        for (int i=0;i<relatecategs.length;i++)
        {
            MoviesViews moviesViews=new MoviesViews(requireContext());
            // inflate the row layout into the view and bind its children
            moviesViews.contentView = moviesViews.inflater.inflate(R.layout.layout_appstore_view, moviesViews, true);
            moviesViews.recyclerView = (RecyclerView) moviesViews.contentView.findViewById(R.id.rcMovie);
            moviesViews.descriptionText = (TextView) moviesViews.contentView.findViewById(R.id.tvDescription);
            moviesViews.titleText = (TextView) moviesViews.contentView.findViewById(R.id.tvTitle);
            moviesViews.bannerImage = (ImageView) moviesViews.contentView.findViewById(R.id.imgBannerCategory);
            moviesViews.moreButton = (ImageView) moviesViews.contentView.findViewById(R.id.btnMore);
            moviesViews.loadingIndicator = (AVLoadingIndicatorView) moviesViews.contentView.findViewById(R.id.aviLoad);
            // Keeps up to 5000 off-screen item views in the cache before they go to the recycled
            // pool.
            moviesViews.recyclerView.setItemViewCacheSize(5000);
            // Each row is added to appStoreLayout before it loads, in the order of the preference
            // entries.
            appStoreLayout.addView(moviesViews);
            FragmentActivity activity = requireActivity();
            String relate = relatecategs[i];
            MoviesViews.ViewCallback rowCallback = new MoviesViews.ViewCallback() {
            };
            try {
                // This load takes the entry as its only text, with no separate title. If the load
                // or the listener setup throws, the row stays in the layout with no action on its
                // more button, and the loop goes on to the next entry.
                moviesViews.load(activity, relate, rowCallback);
                // The more button's listener is given the row and its preference entry.
                moviesViews.moreButton.setOnClickListener(new RowMoreClickListener(moviesViews, relate));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        // Unlike the OS card, this share points to the app's own store page.
        shareNowCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception, such as requireActivity() finding no activity, is swallowed and the tap does
                // nothing.
                try {
                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Free Movies App");
                    String shareMessage = "\nLet me recommend you this application\n\n";
                    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        return root;

    }
}
