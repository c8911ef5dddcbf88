/*
 * Mutable data holder with public fields and a setter for each one. Nothing is validated or
 * copied, so the three lists are the very objects the setters received. Several setters write to a
 * field under another name, so go by the setter body when tracing where a value lands.
 */
package app.model;

import java.util.ArrayList;

/**
 * One post of the server (movie or TV show) as PostListParser fills it and the lists, the detail
 * screen and the wishlist read it.
 */
public class Movie {
    public String id;
    public String title;
    public String type;
    /** The post's content as plain text. */
    public String description;
    /** The wide image (featureds_img). */
    public String banner;
    public String poster;
    public String quality;
    /**
     * Rating kept as text; setRating writes here.
     */
    public String rate;
    public String views;
    public String youtubeId;
    public String streamUrl;
    /**
     * One embed player address per server; null until setEmbedPlayers is called.
     */
    public ArrayList<String> embedPlayers;
    /**
     * Set independently of episodeTitles; pairing the two by index depends on the caller having
     * filled both in step.
     */
    public ArrayList<String> episodeSlugs;
    public ArrayList<String> episodeTitles;

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stored in description; no field is named content.
     */
    public void setContent(String content) {
        this.description = content;
    }

    public void setFeaturedImage(String featuredImage) {
        this.banner = featuredImage;
    }

    public void setPosterUrl(String posterUrl) {
        this.poster = posterUrl;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    /**
     * Stored in rate, not in a field named rating.
     */
    public void setRating(String rating) {
        this.rate = rating;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setYoutubeId(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    public void setEmbedPlayers(ArrayList<String> embedPlayers) {
        this.embedPlayers = embedPlayers;
    }

    public void setEpisodeSlugs(ArrayList<String> episodeSlugs) {
        this.episodeSlugs = episodeSlugs;
    }

    public void setEpisodeTitles(ArrayList<String> episodeTitles) {
        this.episodeTitles = episodeTitles;
    }
}
