package com.belvotia.client.repo

import com.belvotia.client.models.BaseResponse
import com.belvotia.client.models.orders.responses.AllReviewsResponse
import com.belvotia.client.models.others.LatLngPostOrder
import com.belvotia.client.network.remote.NetworkResponse
import com.belvotia.client.utils.ProgressRequestBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class OrderRepository : ProgressRequestBody.UploadCallbacks {

    private val retrofit = RetrofitHelper.getInstance()

    suspend fun getAlBikeReviews(auth :String, bikeId: Int, page: Int) : Flow<NetworkResponse<AllReviewsResponse, BaseResponse>> =
        flow {
            // Loading is always emitted first, then exactly one result. The flow is cold, so each
            // collection makes a new request.
            emit(NetworkResponse.Loading)
            val response = retrofit.getBikeAllReviews(auth, bikeId, page)
            when(response){
                is NetworkResponse.Success -> {
                    emit(NetworkResponse.Success(response.body))
                }
                is NetworkResponse.ApiError -> {
                    // A 500 reply's body is swapped for a fixed BaseResponse with code 500 and an
                    // English message, so callers get a readable error whatever the server sent.
                    // Other codes pass the server body through unchanged.
                    if (response.code == 500)
                        emit(
                            NetworkResponse.ApiError(
                                BaseResponse(
                                    code = 500,
                                    messageEn = "500 Internal Server Error"
                                ), response.code
                            )
                        )
                    else
                        emit(
                            NetworkResponse.ApiError(
                                response.body, response.code
                            )
                        )
                }
                is NetworkResponse.NetworkError -> {
                    emit(NetworkResponse.NetworkError(response.error))
                }
                is NetworkResponse.UnknownError -> {
                    emit(NetworkResponse.UnknownError(response.error!!))
                }
            }
        }

    suspend fun sendBikeReview(auth :String, bikeId: Int, rate_value: String, review: String, mOrderId: Int)
            : Flow<NetworkResponse<BaseResponse, BaseResponse>> = flow {
        emit(NetworkResponse.Loading)
        val response = retrofit.sendBikeRate(auth, bikeId,  rate_value, review, mOrderId)
        when(response){
            is NetworkResponse.Success -> {
                emit(NetworkResponse.Success(response.body))
            }
            is NetworkResponse.ApiError -> {
                // The 500 handling matches getAlBikeReviews, so both calls report server failures
                // the same way.
                if (response.code == 500)
                    emit(
                        NetworkResponse.ApiError(
                            BaseResponse(
                                code = 500,
                                messageEn = "500 Internal Server Error"
                            ), response.code
                        )
                    )
                else
                    emit(
                        NetworkResponse.ApiError(
                            response.body, response.code
                        )
                    )
            }
            is NetworkResponse.NetworkError -> {
                emit(NetworkResponse.NetworkError(response.error))
            }
            is NetworkResponse.UnknownError -> {
                emit(NetworkResponse.UnknownError(response.error!!))
            }
        }
    }


    private fun convertToMultipart(tag : String, imagePath : String) : MultipartBody.Part{
        val file = File(imagePath)
        val requestFile = ProgressRequestBody(file, this)
        // file.name is the last path segment and is sent as the upload filename.
        return MultipartBody.Part.createFormData(tag, file.name, requestFile)
    }

    private fun convertToMultipartArrayList(tag : String, imagesPath : ArrayList<String>?) : ArrayList<MultipartBody.Part>?{
        val list : ArrayList<MultipartBody.Part> = ArrayList()
        // Null and empty input both give null, not an empty list.
        if (imagesPath == null || imagesPath.isEmpty())
            return null
        else {
            for (path in imagesPath){
                val file = File(path)
                val requestFile = ProgressRequestBody(file, this)
                // Every part uses the same field name tag, so the server gets the images as
                // repeated fields in path order.
                list.add(MultipartBody.Part.createFormData(tag, file.name, requestFile))
            }
        }
        return list
    }

    /**
     * Each point becomes one object and keeps list order, e.g. two points give
     * [{"latitude":..,"longitude":..},{...}]. An empty list gives [].
     */
    private fun convertArrayListToJsonArray(routes:ArrayList<LatLngPostOrder>) : JSONArray {
        val array = JSONArray()
        for (r in routes){
            val json = JSONObject()
            json.put("latitude", r.latitude)
            json.put("longitude", r.longitude)
            array.put(json)
        }
        return array
    }

    override fun onProgressUpdate(percentage: Int) {
    }

    override fun onError() {
    }

    override fun onFinish() {
    }

}
