package com.box.movies.model;

/** An episode of a TV show: its title and the link that asks the server for its servers. */
public class MovieItem {
    public String title;
    /**
     * Appended directly after the get_episode preference to form the request URL.
     */
    public String server;
}
