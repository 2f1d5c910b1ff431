/*
 * Gets the sync DAO from the app's Room database once, at construction, and exposes it through the
 * public dao field.
 */
package app.data;

import android.content.Context;

import net.lorvabex.professionals.local.room.MyRoomDatabase;

public final class DaoRepository{

    public VisitDao dao;

    public DaoRepository(Context context){
        this.dao = MyRoomDatabase.Companion.getDatabase(context).syncDao();
    }

}
