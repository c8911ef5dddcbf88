package com.box.movies.model;

/** A genre of the search tab's fixed list: its shown name and its category key. */
public class Genre {
    public String name;
    public String slug;
}
