/*
 * Callback contract delivering a picked place category model and its list position.
 */
package com.belvotia.client.listners

import com.belvotia.client.models.orders.responses.PlaceCategoriesResponse

interface  OnCategorySelected{
   fun onCategorySelected(categoryModel: PlaceCategoriesResponse.PlaceCategoryModel , position : Int)
}
