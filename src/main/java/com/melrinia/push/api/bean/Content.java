/*
 * Display part of a FeedbackRequest: an optional header, an image string and a body that is a list
 * of rows, each row a list of strings.
 */
package com.melrinia.push.api.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Content {

    private String header;

    private List<List<String>> body = new ArrayList<List<String>>();

    private String image;

    /**
     * Copies the arguments into their own ArrayList, so each row is mutable and independent of the
     * caller's array. addLine("a","b") appends the row [a, b]; no arguments append an empty row.
     */
    public Content addLine(String... line) {
        body.add(new ArrayList<String>(Arrays.asList(line)));
        return this;
    }

    public List<List<String>> getBody() {
        return body;
    }

    public String getHeader() {
        return header;
    }

    public String getImage() {
        return image;
    }

    /**
     * Replaces the row list outright; a null body makes a later addLine throw
     * NullPointerException.
     */
    public Content setBody(List<List<String>> body) {
        this.body = body;
        return this;
    }

    public Content setHeader(String header) {
        this.header = header;
        return this;
    }

    public Content setImage(String image) {
        this.image = image;
        return this;
    }

    @Override
    public String toString() {
        return "Content{" +
                "header='" + header + '\'' +
                ", body=" + body +
                ", image='" + image + '\'' +
                '}';
    }
}
