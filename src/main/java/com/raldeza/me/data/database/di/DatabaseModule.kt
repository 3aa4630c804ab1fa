/*
 * Provides the AppDatabase singleton, obtained from AppDatabase.getDatabase with the application
 * context.
 */
package com.raldeza.me.data.database.di

import android.content.Context
import com.raldeza.me.data.database.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
object DatabaseModule {

    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase = AppDatabase.getDatabase(context)
}
