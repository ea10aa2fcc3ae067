/*
 * Pairs one Gson JsonDeserializer with a list of classes; add appends any number of classes and
 * returns the same object, so calls can be chained.
 */
package com.veldalin.utils.gson;

import com.google.gson.JsonDeserializer;

import java.util.ArrayList;

public class ExtraDeserializers {

    public final JsonDeserializer deserializer;
    private ArrayList<Class> classes;

    public ExtraDeserializers(JsonDeserializer deserializer) {
        this.deserializer = deserializer;
        classes = new ArrayList<>();
    }


    public ExtraDeserializers(JsonDeserializer deserializer, ArrayList<Class> coll) {
        this(deserializer);
        classes.addAll(coll);
    }

    public ExtraDeserializers add(Class... klass) {
        for (Class klas : klass) {
            classes.add(klas);
        }
        return this;
    }

    /**
     * Returns the live list, not a copy, so changes made by a caller show up in this object.
     */
    public ArrayList<Class> classes() {
        return classes;
    }
}
