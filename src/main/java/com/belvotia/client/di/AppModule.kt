/*
 * Hilt installs these providers in the singleton component, so each binding is built once and
 * shared. The two Retrofit clients use different converters. ServiceApi gets
 * GsonConverterFactory.create() with its own default Gson. DirectionsApi uses the Gson bound here,
 * so Dagger must provide Gson before it. AppDao is read from the one AppDatabase, so every user of
 * the DAO shares a single database.
 */
package com.belvotia.client.di

import android.app.Application
import android.content.Context
import androidx.room.Room
import com.belvotia.client.R
import com.belvotia.client.app.Constant
import com.belvotia.client.db.AppDao
import com.belvotia.client.db.AppDatabase
import com.belvotia.client.network.DirectionsApi
import com.belvotia.client.network.ServiceApi
import com.belvotia.client.network.remote.NetworkResponseAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * App-wide singletons: the API and directions clients, Gson, the database and its DAO. Both
 * Retrofit clients turn every call into a NetworkResponse.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /** The app's API, at the api_base_url setting. */
    @Singleton
    @Provides
    fun provideRetrofitClient(@ApplicationContext context: Context): ServiceApi =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ServiceApi::class.java)

    /**
     * A default Gson with no custom adapters. Changing it changes how DirectionsApi parses
     * answers, but not ServiceApi, which builds its own Gson.
     */
    @Singleton
    @Provides
    fun provideGsonBuilder(): Gson = GsonBuilder().create()

    /** The directions service, at the directions_base_url setting. */
    @Singleton
    @Provides
    fun provideDirectionNetworkCall(@ApplicationContext context: Context, gson: Gson): DirectionsApi =
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.directions_base_url))
            .addCallAdapterFactory(NetworkResponseAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DirectionsApi::class.java)

    /**
     * Hilt binds Application itself. Room opens the named database file only when the database is
     * first used.
     */
    @Singleton
    @Provides
    fun provideAppDb(app: Application): AppDatabase =
        Room.databaseBuilder(app, AppDatabase::class.java, Constant.DB.DATABASE_NAME).build()

    /**
     * Taken from the database's dao property, so the DAO lives exactly as long as the singleton
     * database.
     */
    @Singleton
    @Provides
    fun provideRunDao(db: AppDatabase): AppDao = db.dao
}
