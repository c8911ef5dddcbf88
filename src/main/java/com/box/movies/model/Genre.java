package com.box.movies.model;

/**
 * A named link: a genre of the search tab's fixed list (its shown name and its category key), or
 * a server of a movie (its "Server N" name and its url).
 */
public class Genre {
    public String name;
    public String slug;
    /**
     * Genres are read by slug and servers by url.
     */
    public String url;
}
