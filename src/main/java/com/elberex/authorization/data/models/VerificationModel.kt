package com.elberex.authorization.data.models

/**
 * One row of the user info form: a field's type and input, or, for a group row, its category and
 * the id chosen in its drop-down.
 */
class VerificationModel(
    val type: String,
    val input: String = "",
    val categoryId: Int? = null,
    val dropDownSelectedId: Int? = null
)
