/*
 * Declares a bulk insert and a full read of LimitsOnConsultingFees rows.
 */
package app.database;

import api.models.LimitsOnConsultingFees;

import java.util.List;

public interface LimitsOnConsultingFeesDao {

    void insertAll(List<LimitsOnConsultingFees> LimitsOnConsultingFeess);

    List<LimitsOnConsultingFees> getAll();
}
