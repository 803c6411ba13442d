/*
 * Serializable category name and id, which can be built without arguments because both have
 * defaults.
 */
package com.belvotia.client.models

import java.io.Serializable

data class CategoriesModel(
    var category_name : String = "",
    var category_id : Int = 0
):Serializable
