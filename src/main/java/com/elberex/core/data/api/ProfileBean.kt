/*
 * Holds the field type that marks a group row in the form.
 */
package com.elberex.core.data.api

class ProfileBean {
    companion object {
        const val FIELD_GROUPS = "groups"
    }
}
