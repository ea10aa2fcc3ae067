/*
 * Static helper that hands entity creation to the form's own createEntityInstance.
 */
package com.veldalin.business.data.forms.base;

public final class EntityBuilder {

    public static <T> T createEntityInstance(EntityForm<T> ef) {
        return ef.createEntityInstance();
    }

}
