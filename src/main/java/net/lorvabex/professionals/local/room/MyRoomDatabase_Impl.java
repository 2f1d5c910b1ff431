/*
 * Implements the Room database that serves a set of mostly name/value lookup tables, along with
 * localisation, legal, address and app-settings rows. Each DAO accessor checks its own volatile
 * field and, on first use, builds the DAO under the instance lock, passing this database so the
 * DAO runs on the same open helper. createOpenHelper wires a RoomOpenHelper delegate that creates,
 * drops, validates and opens the schema at version 2. createInvalidationTracker and clearAllTables
 * work over the same 32 table names. Those table lists, the CREATE statements and the expected
 * TableInfo objects built in onValidateSchema must stay in step, because changing one without the
 * others makes the schema check report a mismatch.
 */
package net.lorvabex.professionals.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import appointment.AppointmentDao;
import appointment.AppointmentDaoImpl;
import cleanup.MediaDao;
import app.cleanup.TableCleaner;
import app.data.SyncFlagsDao;
import app.data.VisitDao;
import app.database.AppSettingsDao;
import app.database.AppSettingsDaoImpl;
import app.database.BankAccountServiceTypeDao;
import app.database.BankAccountServiceTypeDaoImpl;
import app.database.ClinicTypeDao;
import app.database.ClinicTypeDaoImpl;
import app.database.CountryDao;
import app.database.CountryDaoImpl;
import app.database.DegreeDao;
import app.database.DegreeDaoImpl;
import app.database.DistrictDao;
import app.database.DistrictDaoImpl;
import app.database.DoctorTitleDao;
import app.database.DoctorTitleDaoImpl;
import app.database.DoctorTypeDaoImpl;
import app.database.FilterOptionDao;
import app.database.FilterOptionDaoImpl;
import app.database.GenderDao;
import app.database.GenderDaoImpl;
import app.database.LeadSourceDao;
import app.database.LeadSourceDaoImpl;
import app.database.LimitsOnConsultingFeesDao;
import app.database.LimitsOnConsultingFeesDaoImpl;
import app.database.MaritalStatusDao;
import app.database.MaritalStatusDaoImpl;
import app.database.MedicineTypeDao;
import app.database.MedicineTypeDaoImpl;
import app.database.NamedEntityDao;
import app.database.OrderByDao;
import app.database.OrderByDaoImpl;
import app.database.PatientTitleDao;
import app.database.PatientTitleDaoImpl;
import app.database.PaymentAbleServiceDao;
import app.database.PaymentAbleServiceDaoImpl;
import app.database.PaymentDao;
import app.database.PaymentDaoImpl;
import app.database.PhoneNumberDao;
import app.database.PhoneNumberDaoImpl;
import app.database.RelationshipDao;
import app.database.RelationshipDaoImpl;
import app.database.ServiceDao;
import app.database.ServiceDaoImpl;
import app.database.SpecialityDao;
import app.database.SpecialityDaoImpl;
import app.database.SpecialityProofTypeDao;
import app.database.SpecialityProofTypeDaoImpl;
import app.database.SubDistrictDao;
import app.database.SubDistrictDaoImpl;
import app.database.SubscriptionPlanGroupDaoImpl;
import app.database.SubscriptionPlanTargetedGroupDao;
import app.database.SymptomDao;
import app.database.SymptomDaoImpl;
import app.database.VideoDao;
import app.database.VideoDaoImpl;
import app.database.VisitReasonDao;
import app.database.VisitReasonDaoImpl;
import app.database.VisitTypeDao;
import app.database.VisitTypeDaoImpl;

import search.SearchHistoryDao;
import search.SearchHistoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Concrete database behind MyRoomDatabase: it implements each abstract DAO accessor and Room's
 * schema hooks. Accessor names often differ from the DAO they return, so look at the field each
 * accessor reads rather than at the method name.
 */
public final class MyRoomDatabase_Impl extends MyRoomDatabase {
    /**
     * Filled by notificationDao(). Every DAO field here is volatile, so a thread that finds it
     * non-null without the lock also sees a fully constructed object.
     */
    public volatile VideoDaoImpl videoDao;

    /**
     * Filled by locationDao(), which hands it out as a PhoneNumberDao.
     */
    public volatile PhoneNumberDaoImpl phoneNumberDao;

    /**
     * Filled by the method paymentDao(), not by the field of that name further down.
     */
    public volatile VisitReasonDaoImpl visitReasonDao;

    /**
     * Filled by reviewDao().
     */
    public volatile LeadSourceDaoImpl leadSourceDao;

    /**
     * Filled by reportDao().
     */
    public volatile CountryDaoImpl countryDao;

    /**
     * Filled by settingsDao().
     */
    public volatile FilterOptionDaoImpl filterOptionDao;

    /**
     * Filled by availabilityDao(); the method called symptomDao() reads paymentAbleServiceDao
     * instead.
     */
    public volatile SymptomDaoImpl symptomDao;

    /**
     * Filled by the accessor of the same name.
     */
    public volatile SpecialityProofTypeDaoImpl specialityProofTypeDao;

    /**
     * Filled by favouriteDao().
     */
    public volatile LimitsOnConsultingFeesDaoImpl limitsOnConsultingFeesDao;

    /**
     * Filled by profileDao().
     */
    public volatile GenderDaoImpl genderDao;

    /**
     * Filled by sliderDao().
     */
    public volatile MaritalStatusDaoImpl maritalStatusDao;

    /**
     * Filled by versionDao().
     */
    public volatile DoctorTitleDaoImpl doctorTitleDao;

    /**
     * Filled by scheduleDao(), which exposes it only through the NamedEntityDao interface.
     */
    public volatile DoctorTypeDaoImpl doctorTypeDao;

    /**
     * Filled by tokenDao().
     */
    public volatile AppSettingsDaoImpl appSettingsDao;

    /**
     * Filled by userDao().
     */
    public volatile BankAccountServiceTypeDaoImpl bankAccountServiceTypeDao;

    /**
     * Filled by the method visitDao(); the field named visitDao holds a different object.
     */
    public volatile ClinicTypeDaoImpl clinicTypeDao;

    /**
     * Filled by chatDao().
     */
    public volatile MedicineTypeDaoImpl medicineTypeDao;

    /**
     * Filled by cachedDoctorDao().
     */
    public volatile OrderByDaoImpl orderByDao;

    /**
     * Filled by feeDao().
     */
    public volatile PatientTitleDaoImpl patientTitleDao;

    /**
     * Holds a SubscriptionPlanGroupDaoImpl, built by qualificationDao() and returned as
     * SubscriptionPlanTargetedGroupDao.
     */
    public volatile SubscriptionPlanGroupDaoImpl subscriptionPlanTargetedGroupDao;

    /**
     * Filled by cartDao().
     */
    public volatile VisitTypeDaoImpl visitTypeDao;

    /**
     * Holds a TableCleaner, built by mediaDao() and handed out through the MediaDao type.
     */
    public volatile TableCleaner mediaDao;

    /**
     * Filled by the accessor of the same name.
     */
    public volatile SearchHistoryDaoImpl searchHistoryDao;

    /**
     * Filled by the accessor of the same name.
     */
    public volatile AppointmentDaoImpl appointmentDao;

    /**
     * Holds a SyncFlagsDao built by syncDao() and returned as VisitDao; it is the only DAO field
     * here whose object is built without this database.
     */
    public volatile SyncFlagsDao visitDao;

    /**
     * Filled by legalDao().
     */
    public volatile ServiceDaoImpl serviceDao;

    /**
     * Filled by addressDao().
     */
    public volatile RelationshipDaoImpl relationshipDao;

    /**
     * Filled by draftDao().
     */
    public volatile DegreeDaoImpl degreeDao;

    /**
     * Filled by hospitalDao().
     */
    public volatile SubDistrictDaoImpl subDistrictDao;

    /**
     * Filled by bookmarkDao().
     */
    public volatile DistrictDaoImpl districtDao;

    /**
     * Filled by languageDao().
     */
    public volatile SpecialityDaoImpl specialityDao;

    /**
     * Filled by the method symptomDao().
     */
    public volatile PaymentAbleServiceDaoImpl paymentAbleServiceDao;

    /**
     * Filled by prescriptionDao(); the method paymentDao() reads visitReasonDao, not this field.
     */
    public volatile PaymentDaoImpl paymentDao;

    /**
     * Returns the DoctorTypeDaoImpl kept in doctorTypeDao, seen by callers only as NamedEntityDao.
     * It uses double-checked locking, as every accessor here does: an unlocked volatile read
     * serves all calls after the first, and a locked re-check builds the object when it is still
     * missing. Repeated calls from any thread get the same instance as long as nothing else writes
     * the public field.
     */
    @Override
    public final NamedEntityDao scheduleDao() {
        // _v carries the value read under the lock out of the synchronized block, so the return
        // after the block does not read the volatile field a second time.
        final NamedEntityDao _v;
        // Fast path: once the DAO exists, this read needs no lock.
        if (this.doctorTypeDao != null) {
            return this.doctorTypeDao;
        } else {
            // Locks on the database object itself. All accessors share this monitor, so two
            // threads building different DAOs at the same moment wait on each other briefly.
            synchronized(this) {
                // Re-check inside the lock: another thread may have built the DAO between the
                // unlocked test and getting the monitor. Without it, two DoctorTypeDaoImpl objects
                // could be made and callers could end up holding different ones.
                if(this.doctorTypeDao == null) {
                    // Passing this ties the DAO to this database instance, so its queries go
                    // through the same open helper and transaction state.
                    this.doctorTypeDao = new DoctorTypeDaoImpl(this);
                }
                _v = this.doctorTypeDao;
            }
            return _v;
        }
    }

    /**
     * Lazily builds and returns the AppointmentDaoImpl kept in the field of the same name, exposed
     * as AppointmentDao. It follows the same unlocked check, lock and re-check as scheduleDao().
     */
    @Override
    public final AppointmentDao appointmentDao() {
        final AppointmentDao _v;
        if (this.appointmentDao != null) {
            return this.appointmentDao;
        } else {
            synchronized(this) {
                if(this.appointmentDao == null) {
                    this.appointmentDao = new AppointmentDaoImpl(this);
                }
                _v = this.appointmentDao;
            }
            return _v;
        }
    }

    /**
     * Returns the FilterOptionDaoImpl from filterOptionDao as a FilterOptionDao, creating it under
     * the shared lock on first use.
     */
    @Override
    public final FilterOptionDao settingsDao() {
        final FilterOptionDao _v;
        if (this.filterOptionDao != null) {
            return this.filterOptionDao;
        } else {
            synchronized(this) {
                if(this.filterOptionDao == null) {
                    this.filterOptionDao = new FilterOptionDaoImpl(this);
                }
                _v = this.filterOptionDao;
            }
            return _v;
        }
    }

    /**
     * Returns the GenderDaoImpl held in genderDao, typed as GenderDao. The first caller builds it
     * inside the synchronized block; later callers take the unlocked path.
     */
    @Override
    public final GenderDao profileDao() {
        final GenderDao _v;
        if (this.genderDao != null) {
            return this.genderDao;
        } else {
            synchronized(this) {
                if(this.genderDao == null) {
                    this.genderDao = new GenderDaoImpl(this);
                }
                _v = this.genderDao;
            }
            return _v;
        }
    }

    /**
     * Returns the LeadSourceDaoImpl held in leadSourceDao as a LeadSourceDao, created once under
     * the shared monitor and reused afterwards.
     */
    @Override
    public final LeadSourceDao reviewDao() {
        final LeadSourceDao _v;
        if (this.leadSourceDao != null) {
            return this.leadSourceDao;
        } else {
            synchronized(this) {
                if(this.leadSourceDao == null) {
                    this.leadSourceDao = new LeadSourceDaoImpl(this);
                }
                _v = this.leadSourceDao;
            }
            return _v;
        }
    }

    /**
     * Returns the LimitsOnConsultingFeesDaoImpl from limitsOnConsultingFeesDao, typed as
     * LimitsOnConsultingFeesDao, using the same lazy double-checked creation.
     */
    @Override
    public final LimitsOnConsultingFeesDao favouriteDao() {
        final LimitsOnConsultingFeesDao _v;
        if (this.limitsOnConsultingFeesDao != null) {
            return this.limitsOnConsultingFeesDao;
        } else {
            synchronized(this) {
                if(this.limitsOnConsultingFeesDao == null) {
                    this.limitsOnConsultingFeesDao = new LimitsOnConsultingFeesDaoImpl(this);
                }
                _v = this.limitsOnConsultingFeesDao;
            }
            return _v;
        }
    }

    /**
     * Builds the SearchHistoryDaoImpl on first call and returns it as SearchHistoryDao; this is
     * one of the few accessors whose name matches the field it reads.
     */
    @Override
    public final SearchHistoryDao searchHistoryDao() {
        final SearchHistoryDao _v;
        if (this.searchHistoryDao != null) {
            return this.searchHistoryDao;
        } else {
            synchronized(this) {
                if(this.searchHistoryDao == null) {
                    this.searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                _v = this.searchHistoryDao;
            }
            return _v;
        }
    }

    /**
     * Returns the MaritalStatusDaoImpl from maritalStatusDao as a MaritalStatusDao, creating it
     * under the instance lock the first time.
     */
    @Override
    public final MaritalStatusDao sliderDao() {
        final MaritalStatusDao _v;
        if (this.maritalStatusDao != null) {
            return this.maritalStatusDao;
        } else {
            synchronized(this) {
                if(this.maritalStatusDao == null) {
                    this.maritalStatusDao = new MaritalStatusDaoImpl(this);
                }
                _v = this.maritalStatusDao;
            }
            return _v;
        }
    }

    /**
     * Returns the MedicineTypeDaoImpl held in medicineTypeDao, exposed as MedicineTypeDao, built
     * lazily like the other accessors.
     */
    @Override
    public final MedicineTypeDao chatDao() {
        final MedicineTypeDao _v;
        if (this.medicineTypeDao != null) {
            return this.medicineTypeDao;
        } else {
            synchronized(this) {
                if(this.medicineTypeDao == null) {
                    this.medicineTypeDao = new MedicineTypeDaoImpl(this);
                }
                _v = this.medicineTypeDao;
            }
            return _v;
        }
    }

    /**
     * Returns the OrderByDaoImpl from orderByDao, typed as OrderByDao. The first call constructs
     * it with this database while holding the lock.
     */
    @Override
    public final OrderByDao cachedDoctorDao() {
        final OrderByDao _v;
        if (this.orderByDao != null) {
            return this.orderByDao;
        } else {
            synchronized(this) {
                if(this.orderByDao == null) {
                    this.orderByDao = new OrderByDaoImpl(this);
                }
                _v = this.orderByDao;
            }
            return _v;
        }
    }

    /**
     * Returns the PatientTitleDaoImpl held in patientTitleDao as a PatientTitleDao, built once
     * with the unlocked check, lock and re-check sequence.
     */
    @Override
    public final PatientTitleDao feeDao() {
        final PatientTitleDao _v;
        if (this.patientTitleDao != null) {
            return this.patientTitleDao;
        } else {
            synchronized(this) {
                if(this.patientTitleDao == null) {
                    this.patientTitleDao = new PatientTitleDaoImpl(this);
                }
                _v = this.patientTitleDao;
            }
            return _v;
        }
    }

    /**
     * Despite its name, this returns the PaymentAbleServiceDaoImpl from paymentAbleServiceDao as a
     * PaymentAbleServiceDao; the field named symptomDao is served by availabilityDao().
     */
    @Override
    public final PaymentAbleServiceDao symptomDao() {
        final PaymentAbleServiceDao _v;
        if (this.paymentAbleServiceDao != null) {
            return this.paymentAbleServiceDao;
        } else {
            synchronized(this) {
                if(this.paymentAbleServiceDao == null) {
                    this.paymentAbleServiceDao = new PaymentAbleServiceDaoImpl(this);
                }
                _v = this.paymentAbleServiceDao;
            }
            return _v;
        }
    }

    /**
     * Returns the PaymentDaoImpl kept in the field paymentDao, typed as PaymentDao, creating it
     * lazily under the shared lock.
     */
    @Override
    public final PaymentDao prescriptionDao() {
        final PaymentDao _v;
        if (this.paymentDao != null) {
            return this.paymentDao;
        } else {
            synchronized(this) {
                if(this.paymentDao == null) {
                    this.paymentDao = new PaymentDaoImpl(this);
                }
                _v = this.paymentDao;
            }
            return _v;
        }
    }

    /**
     * Returns the PhoneNumberDaoImpl from phoneNumberDao as a PhoneNumberDao, constructed on first
     * demand while holding the database monitor.
     */
    @Override
    public final PhoneNumberDao locationDao() {
        final PhoneNumberDao _v;
        if (this.phoneNumberDao != null) {
            return this.phoneNumberDao;
        } else {
            synchronized(this) {
                if(this.phoneNumberDao == null) {
                    this.phoneNumberDao = new PhoneNumberDaoImpl(this);
                }
                _v = this.phoneNumberDao;
            }
            return _v;
        }
    }

    /**
     * Returns the RelationshipDaoImpl from relationshipDao, typed as RelationshipDao. The name
     * addressDao does not correspond to the address table here.
     */
    @Override
    public final RelationshipDao addressDao() {
        final RelationshipDao _v;
        if (this.relationshipDao != null) {
            return this.relationshipDao;
        } else {
            synchronized(this) {
                if(this.relationshipDao == null) {
                    this.relationshipDao = new RelationshipDaoImpl(this);
                }
                _v = this.relationshipDao;
            }
            return _v;
        }
    }

    /**
     * The field type is ServiceDaoImpl, while callers see it as ServiceDao. It is created once under
     * the instance lock.
     */
    @Override
    public final ServiceDao legalDao() {
        // Reads and fills serviceDao; no field in this class is named after legalDao.
        final ServiceDao _v;
        if (this.serviceDao != null) {
            return this.serviceDao;
        } else {
            synchronized(this) {
                if(this.serviceDao == null) {
                    this.serviceDao = new ServiceDaoImpl(this);
                }
                _v = this.serviceDao;
            }
            return _v;
        }
    }

    /**
     * Returns the SpecialityDaoImpl from specialityDao as a SpecialityDao, built lazily under the
     * instance lock.
     */
    @Override
    public final SpecialityDao languageDao() {
        final SpecialityDao _v;
        if (this.specialityDao != null) {
            return this.specialityDao;
        } else {
            synchronized(this) {
                if(this.specialityDao == null) {
                    this.specialityDao = new SpecialityDaoImpl(this);
                }
                _v = this.specialityDao;
            }
            return _v;
        }
    }

    /**
     * Returns the SpecialityProofTypeDaoImpl from the field of the same name as a
     * SpecialityProofTypeDao, constructed once and then read without locking.
     */
    @Override
    public final SpecialityProofTypeDao specialityProofTypeDao() {
        final SpecialityProofTypeDao _v;
        if (this.specialityProofTypeDao != null) {
            return this.specialityProofTypeDao;
        } else {
            synchronized(this) {
                if(this.specialityProofTypeDao == null) {
                    this.specialityProofTypeDao = new SpecialityProofTypeDaoImpl(this);
                }
                _v = this.specialityProofTypeDao;
            }
            return _v;
        }
    }

    /**
     * Returns the SubDistrictDaoImpl from subDistrictDao, typed as SubDistrictDao, using the
     * shared double-checked creation.
     */
    @Override
    public final SubDistrictDao hospitalDao() {
        final SubDistrictDao _v;
        if (this.subDistrictDao != null) {
            return this.subDistrictDao;
        } else {
            synchronized(this) {
                if(this.subDistrictDao == null) {
                    this.subDistrictDao = new SubDistrictDaoImpl(this);
                }
                _v = this.subDistrictDao;
            }
            return _v;
        }
    }

    /**
     * Returns the object from subscriptionPlanTargetedGroupDao as a
     * SubscriptionPlanTargetedGroupDao. The class it builds on first call is
     * SubscriptionPlanGroupDaoImpl, so a search for an implementation named after the interface
     * will not find it.
     */
    @Override
    public final SubscriptionPlanTargetedGroupDao qualificationDao() {
        final SubscriptionPlanTargetedGroupDao _v;
        if (this.subscriptionPlanTargetedGroupDao != null) {
            return this.subscriptionPlanTargetedGroupDao;
        } else {
            synchronized(this) {
                if(this.subscriptionPlanTargetedGroupDao == null) {
                    this.subscriptionPlanTargetedGroupDao = new SubscriptionPlanGroupDaoImpl(this);
                }
                _v = this.subscriptionPlanTargetedGroupDao;
            }
            return _v;
        }
    }

    /**
     * Returns the SymptomDaoImpl stored in the field symptomDao, typed as SymptomDao, created
     * under the shared lock on first use.
     */
    @Override
    public final SymptomDao availabilityDao() {
        final SymptomDao _v;
        if (this.symptomDao != null) {
            return this.symptomDao;
        } else {
            synchronized(this) {
                if(this.symptomDao == null) {
                    this.symptomDao = new SymptomDaoImpl(this);
                }
                _v = this.symptomDao;
            }
            return _v;
        }
    }

    /**
     * Returns the VideoDaoImpl from videoDao as a VideoDao, built lazily with this database.
     */
    @Override
    public final VideoDao notificationDao() {
        final VideoDao _v;
        if (this.videoDao != null) {
            return this.videoDao;
        } else {
            synchronized(this) {
                if(this.videoDao == null) {
                    this.videoDao = new VideoDaoImpl(this);
                }
                _v = this.videoDao;
            }
            return _v;
        }
    }

    /**
     * The method paymentDao() returns the VisitReasonDaoImpl held in visitReasonDao as a
     * VisitReasonDao. The field paymentDao is only touched by prescriptionDao().
     */
    @Override
    public final VisitReasonDao paymentDao() {
        final VisitReasonDao _v;
        if (this.visitReasonDao != null) {
            return this.visitReasonDao;
        } else {
            synchronized(this) {
                if(this.visitReasonDao == null) {
                    this.visitReasonDao = new VisitReasonDaoImpl(this);
                }
                _v = this.visitReasonDao;
            }
            return _v;
        }
    }

    /**
     * Returns the VisitTypeDaoImpl from visitTypeDao, exposed as VisitTypeDao, constructed once
     * under the instance monitor.
     */
    @Override
    public final VisitTypeDao cartDao() {
        final VisitTypeDao _v;
        if (this.visitTypeDao != null) {
            return this.visitTypeDao;
        } else {
            synchronized(this) {
                if(this.visitTypeDao == null) {
                    this.visitTypeDao = new VisitTypeDaoImpl(this);
                }
                _v = this.visitTypeDao;
            }
            return _v;
        }
    }

    /**
     * Returns the SyncFlagsDao kept in the field visitDao, typed as VisitDao, creating it lazily
     * with the same locking as the other accessors.
     */
    @Override
    public final VisitDao syncDao() {
        final VisitDao _v;
        if (this.visitDao != null) {
            return this.visitDao;
        } else {
            synchronized(this) {
                if(this.visitDao == null) {
                    // Unlike every other DAO built here, this constructor takes no arguments, so
                    // the object receives no reference to this database.
                    this.visitDao = new SyncFlagsDao();
                }
                _v = this.visitDao;
            }
            return _v;
        }
    }

    /**
     * Returns the AppSettingsDaoImpl from appSettingsDao as an AppSettingsDao, created on first
     * call under the shared lock.
     */
    @Override
    public final AppSettingsDao tokenDao() {
        final AppSettingsDao _v;
        if (this.appSettingsDao != null) {
            return this.appSettingsDao;
        } else {
            synchronized(this) {
                if(this.appSettingsDao == null) {
                    this.appSettingsDao = new AppSettingsDaoImpl(this);
                }
                _v = this.appSettingsDao;
            }
            return _v;
        }
    }

    /**
     * Returns the BankAccountServiceTypeDaoImpl from bankAccountServiceTypeDao, typed as
     * BankAccountServiceTypeDao, built lazily.
     */
    @Override
    public final BankAccountServiceTypeDao userDao() {
        final BankAccountServiceTypeDao _v;
        if (this.bankAccountServiceTypeDao != null) {
            return this.bankAccountServiceTypeDao;
        } else {
            synchronized(this) {
                if(this.bankAccountServiceTypeDao == null) {
                    this.bankAccountServiceTypeDao = new BankAccountServiceTypeDaoImpl(this);
                }
                _v = this.bankAccountServiceTypeDao;
            }
            return _v;
        }
    }

    /**
     * The method visitDao() returns the ClinicTypeDaoImpl from clinicTypeDao as a ClinicTypeDao.
     * The field called visitDao is served by syncDao() instead.
     */
    @Override
    public final ClinicTypeDao visitDao() {
        final ClinicTypeDao _v;
        if (this.clinicTypeDao != null) {
            return this.clinicTypeDao;
        } else {
            synchronized(this) {
                if(this.clinicTypeDao == null) {
                    this.clinicTypeDao = new ClinicTypeDaoImpl(this);
                }
                _v = this.clinicTypeDao;
            }
            return _v;
        }
    }

    /**
     * Returns the CountryDaoImpl held in countryDao as a CountryDao, constructed once under the
     * database monitor.
     */
    @Override
    public final CountryDao reportDao() {
        final CountryDao _v;
        if (this.countryDao != null) {
            return this.countryDao;
        } else {
            synchronized(this) {
                if(this.countryDao == null) {
                    this.countryDao = new CountryDaoImpl(this);
                }
                _v = this.countryDao;
            }
            return _v;
        }
    }

    /**
     * Returns the TableCleaner stored in mediaDao through the MediaDao type, creating it lazily
     * with this database.
     */
    @Override
    public final MediaDao mediaDao() {
        final MediaDao _v;
        if (this.mediaDao != null) {
            return this.mediaDao;
        } else {
            synchronized(this) {
                if(this.mediaDao == null) {
                    this.mediaDao = new TableCleaner(this);
                }
                _v = this.mediaDao;
            }
            return _v;
        }
    }

    /**
     * Returns the DegreeDaoImpl from degreeDao, typed as DegreeDao, using the shared
     * double-checked creation.
     */
    @Override
    public final DegreeDao draftDao() {
        final DegreeDao _v;
        if (this.degreeDao != null) {
            return this.degreeDao;
        } else {
            synchronized(this) {
                if(this.degreeDao == null) {
                    this.degreeDao = new DegreeDaoImpl(this);
                }
                _v = this.degreeDao;
            }
            return _v;
        }
    }

    /**
     * Returns the DistrictDaoImpl from districtDao as a DistrictDao, built on first use while
     * holding the lock.
     */
    @Override
    public final DistrictDao bookmarkDao() {
        final DistrictDao _v;
        if (this.districtDao != null) {
            return this.districtDao;
        } else {
            synchronized(this) {
                if(this.districtDao == null) {
                    this.districtDao = new DistrictDaoImpl(this);
                }
                _v = this.districtDao;
            }
            return _v;
        }
    }

    /**
     * Returns the DoctorTitleDaoImpl held in doctorTitleDao, typed as DoctorTitleDao, created
     * lazily like the rest.
     */
    @Override
    public final DoctorTitleDao versionDao() {
        final DoctorTitleDao _v;
        if (this.doctorTitleDao != null) {
            return this.doctorTitleDao;
        } else {
            synchronized(this) {
                if(this.doctorTitleDao == null) {
                    this.doctorTitleDao = new DoctorTitleDaoImpl(this);
                }
                _v = this.doctorTitleDao;
            }
            return _v;
        }
    }

    /**
     * Empties all 32 entity tables in a single transaction, then checkpoints the write-ahead log
     * and compacts the file. Tables and room_master_table are not dropped, so the schema version
     * and identity hash stay valid and the next open does not recreate anything.
     */
    @Override
    public final void clearAllTables() {
        // Room throws here when called on the main thread, unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        // The writable database is obtained before the try, so if opening fails no transaction has
        // begun and the finally block never runs against a half-open state.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Begins through RoomDatabase rather than on _db directly, so Room's invalidation
            // tracker syncs its triggers first and observers of these tables are notified once the
            // transaction ends.
            super.beginTransaction();
            // No table declares foreign keys (every expected foreign-key set in onValidateSchema
            // is empty), so the order of these deletes does not matter. The list must still name
            // every table created in createAllTables, or the missing table keeps its rows.
            _db.execSQL("DELETE FROM `localisation`");
            _db.execSQL("DELETE FROM `legal`");
            _db.execSQL("DELETE FROM `bank_account_service_type`");
            _db.execSQL("DELETE FROM `clinic_type`");
            _db.execSQL("DELETE FROM `country`");
            _db.execSQL("DELETE FROM `degree`");
            _db.execSQL("DELETE FROM `district`");
            _db.execSQL("DELETE FROM `sub_district`");
            _db.execSQL("DELETE FROM `doctor_title`");
            _db.execSQL("DELETE FROM `filter_option`");
            _db.execSQL("DELETE FROM `gender`");
            _db.execSQL("DELETE FROM `lead_source`");
            _db.execSQL("DELETE FROM `medicine_type`");
            _db.execSQL("DELETE FROM `order_by`");
            _db.execSQL("DELETE FROM `patient_title`");
            _db.execSQL("DELETE FROM `payment`");
            _db.execSQL("DELETE FROM `phone_number`");
            _db.execSQL("DELETE FROM `relationship`");
            _db.execSQL("DELETE FROM `service`");
            _db.execSQL("DELETE FROM `specialities`");
            _db.execSQL("DELETE FROM `specialty_proof_type`");
            _db.execSQL("DELETE FROM `subscription_target_plan_group`");
            _db.execSQL("DELETE FROM `video`");
            _db.execSQL("DELETE FROM `visit_reason`");
            _db.execSQL("DELETE FROM `visit_type`");
            _db.execSQL("DELETE FROM `marital_status`");
            _db.execSQL("DELETE FROM `address`");
            _db.execSQL("DELETE FROM `app_settings`");
            _db.execSQL("DELETE FROM `PaymentAbleServices`");
            _db.execSQL("DELETE FROM `Symptoms`");
            _db.execSQL("DELETE FROM `LimitsOnConsultingFees`");
            _db.execSQL("DELETE FROM `DoctorType`");
            // Marks success only after all 32 deletes have run; if any execSQL throws,
            // endTransaction below rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // Commits the deletes if success was marked, otherwise rolls them back; it also
            // releases Room's transaction bookkeeping.
            super.endTransaction();
            // A FULL checkpoint copies pages from the write-ahead log back into the main database
            // file. The returned cursor is closed at once because only the side effect is wanted.
            // Because this sits in finally, it also runs after a rollback.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When clearAllTables is called within an
            // outer transaction the compaction is skipped, and the freed pages stay in the file.
            if(!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Builds the tracker that lets observed queries learn when these tables change. Both maps are
     * empty because the schema has no FTS shadow tables and no views. The array must list every
     * table created below; a table missing from it would never invalidate the queries that read
     * it.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String,String> _shadowTablesMap = new HashMap<String,String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, new String[]{"localisation","legal","bank_account_service_type","clinic_type","country","degree","district","sub_district","doctor_title","filter_option","gender","lead_source","medicine_type","order_by","patient_title","payment","phone_number","relationship","service","specialities","specialty_proof_type","subscription_target_plan_group","video","visit_reason","visit_type","marital_status","address","app_settings","PaymentAbleServices","Symptoms","LimitsOnConsultingFees","DoctorType"});
    }

    /**
     * Builds a RoomOpenHelper holding the schema delegate and the two identity hashes, then asks
     * the configured SQLite factory for the platform helper. The returned helper opens the
     * database lazily and runs the delegate callbacks during that open.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        // Delegate(2) declares schema version 2. RoomOpenHelper compares this with the version
        // stored in the file to choose between creating, migrating or simply opening.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(final SupportSQLiteDatabase db) {
                // Every identifier is backtick-quoted, which also lets group and key serve as
                // column names even though both are SQL keywords. The id here is AUTOINCREMENT and
                // NOT NULL, matching notNull true in the validation below.
                db.execSQL("CREATE TABLE IF NOT EXISTS `localisation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group` TEXT, `key` TEXT, `locale` TEXT, `value` TEXT)");
                // legal uses a nullable INTEGER PRIMARY KEY without AUTOINCREMENT, so id aliases
                // SQLite's rowid. An insert with a null id gets the next rowid, and ids of deleted
                // rows can be handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `legal` (`content` TEXT, `createdAt` TEXT, `filePath` TEXT, `id` INTEGER, `name` TEXT, `title` TEXT, `updatedAt` TEXT, `version` TEXT, PRIMARY KEY(`id`))");
                // AUTOINCREMENT without NOT NULL, so the expected column below has notNull false.
                // Adding NOT NULL here alone would make validation fail.
                db.execSQL("CREATE TABLE IF NOT EXISTS `bank_account_service_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `clinic_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                // country shares legal's key style: a table-level PRIMARY KEY on a nullable
                // integer id, with no AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`countryCode` TEXT, `id` INTEGER, `name` TEXT, `shortName` TEXT, `flag` TEXT, `serviceAvailable` INTEGER, PRIMARY KEY(`id`))");
                // durationYear is stored as REAL, so fractional years are kept rather than
                // truncated.
                db.execSQL("CREATE TABLE IF NOT EXISTS `degree` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `durationYear` REAL, `name` TEXT, `value` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` INTEGER)");
                // districtId links a row to a district only by value; no foreign key is declared,
                // so deleting a district leaves its sub-districts in place.
                db.execSQL("CREATE TABLE IF NOT EXISTS `sub_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `districtId` INTEGER, `name` TEXT, `value` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_title` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `filter_option` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `max` INTEGER, `min` INTEGER, `name` TEXT, `type` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `gender` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `lead_source` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `medicine_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `order_by` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `patient_title` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `phone_number` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `relationship` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `gender` TEXT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `service` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `isEnabled` INTEGER, `name` TEXT)");
                // specialities is one of the tables whose id is declared NOT NULL. In total it
                // carries nine columns, the widest of the lookup tables apart from address and
                // app_settings.
                db.execSQL("CREATE TABLE IF NOT EXISTS `specialities` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `description` TEXT, `icon` TEXT, `name` TEXT, `professionName` TEXT, `shouldAutoVerified` INTEGER, `totalDoctor` INTEGER, `typicalName` TEXT, `value` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `specialty_proof_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_target_plan_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `visit_reason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `visit_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `marital_status` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `value` TEXT)");
                // address has a NOT NULL id with no AUTOINCREMENT and a NOT NULL isDefault, so
                // inserts must provide isDefault. Column order here differs from the other tables,
                // which is harmless because validation compares columns by name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`title` TEXT, `addressLine1` TEXT, `houseNo` TEXT, `addressType` TEXT, `contactEmail` TEXT, `contactMobile` TEXT, `contactName` TEXT, `latitude` REAL, `longitude` REAL, `isDefault` INTEGER NOT NULL, `addressLine2` TEXT, `area` TEXT, `district` TEXT, `id` INTEGER NOT NULL, `postCode` INTEGER, `roadNo` TEXT, `thana` TEXT, PRIMARY KEY(`id`))");
                // app_settings keeps several settings as TEXT columns alongside integer flags and
                // limits; its id is AUTOINCREMENT and NOT NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `availableDoctors` TEXT, `blSubscriptionVisibility` INTEGER, `colorCodes` TEXT, `defaultHome` TEXT, `diagnosticMaxDiscount` INTEGER, `onlinePharmacyMaxDiscount` INTEGER, `paymentGateways` TEXT, `smsService` TEXT, `videoConsultationsImages` TEXT, `sliderIntervalTimeInSeconds` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentAbleServices` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `maxWalletUsablePercentage` INTEGER, `name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Symptoms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon` TEXT, `isVisible` INTEGER, `name` TEXT, `value` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LimitsOnConsultingFees` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DoctorType` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `value` TEXT)");
                // Room's bookkeeping table, which stores the identity hash that is checked on each
                // open.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row at that id, so running creation again
                // overwrites it instead of adding a duplicate. The hash written must equal the
                // first hash passed to RoomOpenHelper below; otherwise the next open throws
                // because identities differ.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bcd2f5d0bf2089bb6ebfe6e18ff3d423')");
            }

            @Override
            public void dropAllTables(final SupportSQLiteDatabase db) {
                // Room calls dropAllTables when it falls back to a destructive migration, and then
                // runs createAllTables. These drops must cover the same tables as the CREATE
                // statements. room_master_table is not dropped here; the recreation overwrites its
                // row.
                db.execSQL("DROP TABLE IF EXISTS `localisation`");
                db.execSQL("DROP TABLE IF EXISTS `legal`");
                db.execSQL("DROP TABLE IF EXISTS `bank_account_service_type`");
                db.execSQL("DROP TABLE IF EXISTS `clinic_type`");
                db.execSQL("DROP TABLE IF EXISTS `country`");
                db.execSQL("DROP TABLE IF EXISTS `degree`");
                db.execSQL("DROP TABLE IF EXISTS `district`");
                db.execSQL("DROP TABLE IF EXISTS `sub_district`");
                db.execSQL("DROP TABLE IF EXISTS `doctor_title`");
                db.execSQL("DROP TABLE IF EXISTS `filter_option`");
                db.execSQL("DROP TABLE IF EXISTS `gender`");
                db.execSQL("DROP TABLE IF EXISTS `lead_source`");
                db.execSQL("DROP TABLE IF EXISTS `medicine_type`");
                db.execSQL("DROP TABLE IF EXISTS `order_by`");
                db.execSQL("DROP TABLE IF EXISTS `patient_title`");
                db.execSQL("DROP TABLE IF EXISTS `payment`");
                db.execSQL("DROP TABLE IF EXISTS `phone_number`");
                db.execSQL("DROP TABLE IF EXISTS `relationship`");
                db.execSQL("DROP TABLE IF EXISTS `service`");
                db.execSQL("DROP TABLE IF EXISTS `specialities`");
                db.execSQL("DROP TABLE IF EXISTS `specialty_proof_type`");
                db.execSQL("DROP TABLE IF EXISTS `subscription_target_plan_group`");
                db.execSQL("DROP TABLE IF EXISTS `video`");
                db.execSQL("DROP TABLE IF EXISTS `visit_reason`");
                db.execSQL("DROP TABLE IF EXISTS `visit_type`");
                db.execSQL("DROP TABLE IF EXISTS `marital_status`");
                db.execSQL("DROP TABLE IF EXISTS `address`");
                db.execSQL("DROP TABLE IF EXISTS `app_settings`");
                db.execSQL("DROP TABLE IF EXISTS `PaymentAbleServices`");
                db.execSQL("DROP TABLE IF EXISTS `Symptoms`");
                db.execSQL("DROP TABLE IF EXISTS `LimitsOnConsultingFees`");
                db.execSQL("DROP TABLE IF EXISTS `DoctorType`");
                // Only checks that each registered callback entry is non-null, throwing if one is
                // null; no callback method is invoked on drop.
                if(MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyRoomDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(final SupportSQLiteDatabase db) {
                // Same non-null check as in dropAllTables; no callback's onCreate is called from
                // here.
                if(MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(MyRoomDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(final SupportSQLiteDatabase db) {
                // Stores the open connection before anything else, so the invalidation tracker and
                // the callbacks below work against the database that is now open.
                MyRoomDatabase_Impl.this.mDatabase = db;
                // Prepares the invalidation tracker on this connection before any callback can run
                // queries, so changes made from the callbacks are already tracked.
                MyRoomDatabase_Impl.this.internalInitInvalidationTracker(db);
                if(MyRoomDatabase_Impl.this.mCallbacks != null) {
                    for(int _i = 0, _size = MyRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        // Callbacks run last, each receiving the same db, in registration order.
                        MyRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(final SupportSQLiteDatabase db) {
                // Removes FTS sync triggers before migrations run so they cannot interfere with
                // migration statements; this schema declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            // Nothing to restore after migrating, since no FTS tables or other migration-sensitive
            // objects exist.
            @Override
            public void onPostMigrate(final SupportSQLiteDatabase db) {
            }

            // Builds the expected TableInfo for each table in the same order as createAllTables,
            // reads the live definition and compares the two. The first mismatch ends the check
            // with a failing result naming that table; tables after it are not examined. All 32
            // matching yields a passing result.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
                // Expected layout for localisation: five columns, with id the only NOT NULL one
                // and the sole primary-key column. Each map's initial capacity equals its column
                // count.
                final HashMap<String, TableInfo.Column> _columnsLocalisation = new HashMap<String, TableInfo.Column>(5);
                // Column arguments are name, type affinity, notNull, primary-key position (1 for
                // the first and only key column, 0 for non-key columns), default value (none
                // here), and where the definition came from.
                _columnsLocalisation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalisation.put("group", new TableInfo.Column("group", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalisation.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalisation.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLocalisation.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys or indices are expected. Adding either to an entity requires the
                // CREATE statement and these sets to change together.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalisation = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalisation = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalisation = new TableInfo("localisation", _columnsLocalisation, _foreignKeysLocalisation, _indicesLocalisation);
                // Reads the table's actual columns, foreign keys and indices from SQLite. A
                // missing table reads back with no columns and so fails the comparison.
                final TableInfo _existingLocalisation = TableInfo.read(db, "localisation");
                // Comparison is by column name, type, nullability and key position, so column
                // order in the CREATE statement does not matter.
                if (! _infoLocalisation.equals(_existingLocalisation)) {
                    // The message names the table and, in parentheses, the entity class it maps,
                    // followed by the expected and found definitions, so a failed open shows
                    // exactly which attribute differs.
                    return new RoomOpenHelper.ValidationResult(false, "localisation(net.lorvabex.professionals.models.ModelLocalisation).\n"
                            + " Expected:\n" + _infoLocalisation + "\n"
                            + " Found:\n" + _existingLocalisation);
                }
                // legal expects eight columns, all nullable including id, which is the primary key
                // at position 1; this matches the nullable PRIMARY KEY(id) in its CREATE
                // statement.
                final HashMap<String, TableInfo.Column> _columnsLegal = new HashMap<String, TableInfo.Column>(8);
                _columnsLegal.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLegal.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLegal = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLegal = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLegal = new TableInfo("legal", _columnsLegal, _foreignKeysLegal, _indicesLegal);
                final TableInfo _existingLegal = TableInfo.read(db, "legal");
                if (! _infoLegal.equals(_existingLegal)) {
                    return new RoomOpenHelper.ValidationResult(false, "legal(net.lorvabex.professionals.models.legals.ModelLegal).\n"
                            + " Expected:\n" + _infoLegal + "\n"
                            + " Found:\n" + _existingLegal);
                }
                // bank_account_service_type expects the three-column shape used by most lookup
                // tables: a nullable integer key plus TEXT name and value.
                final HashMap<String, TableInfo.Column> _columnsBankAccountServiceType = new HashMap<String, TableInfo.Column>(3);
                _columnsBankAccountServiceType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountServiceType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBankAccountServiceType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBankAccountServiceType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBankAccountServiceType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBankAccountServiceType = new TableInfo("bank_account_service_type", _columnsBankAccountServiceType, _foreignKeysBankAccountServiceType, _indicesBankAccountServiceType);
                final TableInfo _existingBankAccountServiceType = TableInfo.read(db, "bank_account_service_type");
                if (! _infoBankAccountServiceType.equals(_existingBankAccountServiceType)) {
                    return new RoomOpenHelper.ValidationResult(false, "bank_account_service_type(net.lorvabex.professionals.models.fields.BankAccountServiceType).\n"
                            + " Expected:\n" + _infoBankAccountServiceType + "\n"
                            + " Found:\n" + _existingBankAccountServiceType);
                }
                // clinic_type expects the same id, name and value shape, with value as TEXT.
                final HashMap<String, TableInfo.Column> _columnsClinicType = new HashMap<String, TableInfo.Column>(3);
                _columnsClinicType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClinicType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClinicType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClinicType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClinicType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClinicType = new TableInfo("clinic_type", _columnsClinicType, _foreignKeysClinicType, _indicesClinicType);
                final TableInfo _existingClinicType = TableInfo.read(db, "clinic_type");
                if (! _infoClinicType.equals(_existingClinicType)) {
                    return new RoomOpenHelper.ValidationResult(false, "clinic_type(net.lorvabex.professionals.models.fields.ClinicType).\n"
                            + " Expected:\n" + _infoClinicType + "\n"
                            + " Found:\n" + _existingClinicType);
                }
                // country expects six columns; id is nullable and is the key at position 1, and
                // serviceAvailable is an INTEGER flag.
                final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(6);
                _columnsCountry.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCountry.put("serviceAvailable", new TableInfo.Column("serviceAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
                final TableInfo _existingCountry = TableInfo.read(db, "country");
                if (! _infoCountry.equals(_existingCountry)) {
                    return new RoomOpenHelper.ValidationResult(false, "country(net.lorvabex.professionals.models.fields.Country).\n"
                            + " Expected:\n" + _infoCountry + "\n"
                            + " Found:\n" + _existingCountry);
                }
                // degree expects four columns: durationYear is REAL and value is INTEGER, unlike
                // the TEXT value in most lookup tables.
                final HashMap<String, TableInfo.Column> _columnsDegree = new HashMap<String, TableInfo.Column>(4);
                _columnsDegree.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDegree.put("durationYear", new TableInfo.Column("durationYear", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDegree.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDegree.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDegree = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDegree = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDegree = new TableInfo("degree", _columnsDegree, _foreignKeysDegree, _indicesDegree);
                final TableInfo _existingDegree = TableInfo.read(db, "degree");
                if (! _infoDegree.equals(_existingDegree)) {
                    return new RoomOpenHelper.ValidationResult(false, "degree(net.lorvabex.professionals.models.fields.Degree).\n"
                            + " Expected:\n" + _infoDegree + "\n"
                            + " Found:\n" + _existingDegree);
                }
                // district expects an INTEGER value column, so a change to TEXT on either side
                // breaks validation.
                final HashMap<String, TableInfo.Column> _columnsDistrict = new HashMap<String, TableInfo.Column>(3);
                _columnsDistrict.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDistrict.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDistrict = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDistrict = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDistrict = new TableInfo("district", _columnsDistrict, _foreignKeysDistrict, _indicesDistrict);
                final TableInfo _existingDistrict = TableInfo.read(db, "district");
                if (! _infoDistrict.equals(_existingDistrict)) {
                    return new RoomOpenHelper.ValidationResult(false, "district(net.lorvabex.professionals.models.fields.District).\n"
                            + " Expected:\n" + _infoDistrict + "\n"
                            + " Found:\n" + _existingDistrict);
                }
                // sub_district adds districtId as a plain nullable INTEGER with no expected
                // foreign key.
                final HashMap<String, TableInfo.Column> _columnsSubDistrict = new HashMap<String, TableInfo.Column>(4);
                _columnsSubDistrict.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("districtId", new TableInfo.Column("districtId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubDistrict.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubDistrict = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubDistrict = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubDistrict = new TableInfo("sub_district", _columnsSubDistrict, _foreignKeysSubDistrict, _indicesSubDistrict);
                final TableInfo _existingSubDistrict = TableInfo.read(db, "sub_district");
                if (! _infoSubDistrict.equals(_existingSubDistrict)) {
                    return new RoomOpenHelper.ValidationResult(false, "sub_district(net.lorvabex.professionals.models.fields.SubDistrict).\n"
                            + " Expected:\n" + _infoSubDistrict + "\n"
                            + " Found:\n" + _existingSubDistrict);
                }
                // doctor_title uses the three-column lookup shape with a TEXT value.
                final HashMap<String, TableInfo.Column> _columnsDoctorTitle = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorTitle.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorTitle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorTitle.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorTitle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorTitle = new TableInfo("doctor_title", _columnsDoctorTitle, _foreignKeysDoctorTitle, _indicesDoctorTitle);
                final TableInfo _existingDoctorTitle = TableInfo.read(db, "doctor_title");
                if (! _infoDoctorTitle.equals(_existingDoctorTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, "doctor_title(net.lorvabex.professionals.models.fields.DoctorTitle).\n"
                            + " Expected:\n" + _infoDoctorTitle + "\n"
                            + " Found:\n" + _existingDoctorTitle);
                }
                // filter_option expects six columns, including nullable INTEGER max and min bounds
                // and a TEXT type.
                final HashMap<String, TableInfo.Column> _columnsFilterOption = new HashMap<String, TableInfo.Column>(6);
                _columnsFilterOption.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterOption.put("max", new TableInfo.Column("max", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterOption.put("min", new TableInfo.Column("min", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterOption.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterOption.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFilterOption.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFilterOption = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFilterOption = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFilterOption = new TableInfo("filter_option", _columnsFilterOption, _foreignKeysFilterOption, _indicesFilterOption);
                final TableInfo _existingFilterOption = TableInfo.read(db, "filter_option");
                if (! _infoFilterOption.equals(_existingFilterOption)) {
                    return new RoomOpenHelper.ValidationResult(false, "filter_option(net.lorvabex.professionals.models.fields.FilterOption).\n"
                            + " Expected:\n" + _infoFilterOption + "\n"
                            + " Found:\n" + _existingFilterOption);
                }
                // gender uses the standard id, name, value shape.
                final HashMap<String, TableInfo.Column> _columnsGender = new HashMap<String, TableInfo.Column>(3);
                _columnsGender.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGender.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGender.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGender = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGender = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGender = new TableInfo("gender", _columnsGender, _foreignKeysGender, _indicesGender);
                final TableInfo _existingGender = TableInfo.read(db, "gender");
                if (! _infoGender.equals(_existingGender)) {
                    return new RoomOpenHelper.ValidationResult(false, "gender(net.lorvabex.professionals.models.fields.Gender).\n"
                            + " Expected:\n" + _infoGender + "\n"
                            + " Found:\n" + _existingGender);
                }
                // lead_source uses the standard three-column shape with nullable id.
                final HashMap<String, TableInfo.Column> _columnsLeadSource = new HashMap<String, TableInfo.Column>(3);
                _columnsLeadSource.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeadSource.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLeadSource.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLeadSource = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLeadSource = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLeadSource = new TableInfo("lead_source", _columnsLeadSource, _foreignKeysLeadSource, _indicesLeadSource);
                final TableInfo _existingLeadSource = TableInfo.read(db, "lead_source");
                if (! _infoLeadSource.equals(_existingLeadSource)) {
                    return new RoomOpenHelper.ValidationResult(false, "lead_source(net.lorvabex.professionals.models.fields.LeadSource).\n"
                            + " Expected:\n" + _infoLeadSource + "\n"
                            + " Found:\n" + _existingLeadSource);
                }
                // medicine_type uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsMedicineType = new HashMap<String, TableInfo.Column>(3);
                _columnsMedicineType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicineType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMedicineType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMedicineType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMedicineType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMedicineType = new TableInfo("medicine_type", _columnsMedicineType, _foreignKeysMedicineType, _indicesMedicineType);
                final TableInfo _existingMedicineType = TableInfo.read(db, "medicine_type");
                if (! _infoMedicineType.equals(_existingMedicineType)) {
                    return new RoomOpenHelper.ValidationResult(false, "medicine_type(net.lorvabex.professionals.models.fields.MedicineType).\n"
                            + " Expected:\n" + _infoMedicineType + "\n"
                            + " Found:\n" + _existingMedicineType);
                }
                // order_by uses the standard three-column shape with a TEXT value.
                final HashMap<String, TableInfo.Column> _columnsOrderBy = new HashMap<String, TableInfo.Column>(3);
                _columnsOrderBy.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderBy.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsOrderBy.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysOrderBy = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesOrderBy = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoOrderBy = new TableInfo("order_by", _columnsOrderBy, _foreignKeysOrderBy, _indicesOrderBy);
                final TableInfo _existingOrderBy = TableInfo.read(db, "order_by");
                if (! _infoOrderBy.equals(_existingOrderBy)) {
                    return new RoomOpenHelper.ValidationResult(false, "order_by(net.lorvabex.professionals.models.fields.OrderBy).\n"
                            + " Expected:\n" + _infoOrderBy + "\n"
                            + " Found:\n" + _existingOrderBy);
                }
                // patient_title uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsPatientTitle = new HashMap<String, TableInfo.Column>(3);
                _columnsPatientTitle.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientTitle.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPatientTitle.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPatientTitle = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPatientTitle = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPatientTitle = new TableInfo("patient_title", _columnsPatientTitle, _foreignKeysPatientTitle, _indicesPatientTitle);
                final TableInfo _existingPatientTitle = TableInfo.read(db, "patient_title");
                if (! _infoPatientTitle.equals(_existingPatientTitle)) {
                    return new RoomOpenHelper.ValidationResult(false, "patient_title(net.lorvabex.professionals.models.fields.PatientTitle).\n"
                            + " Expected:\n" + _infoPatientTitle + "\n"
                            + " Found:\n" + _existingPatientTitle);
                }
                // payment uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsPayment = new HashMap<String, TableInfo.Column>(3);
                _columnsPayment.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayment.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPayment.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPayment = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPayment = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPayment = new TableInfo("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment);
                final TableInfo _existingPayment = TableInfo.read(db, "payment");
                if (! _infoPayment.equals(_existingPayment)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment(net.lorvabex.professionals.models.fields.Payment).\n"
                            + " Expected:\n" + _infoPayment + "\n"
                            + " Found:\n" + _existingPayment);
                }
                // phone_number uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsPhoneNumber = new HashMap<String, TableInfo.Column>(3);
                _columnsPhoneNumber.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPhoneNumber.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPhoneNumber = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPhoneNumber = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPhoneNumber = new TableInfo("phone_number", _columnsPhoneNumber, _foreignKeysPhoneNumber, _indicesPhoneNumber);
                final TableInfo _existingPhoneNumber = TableInfo.read(db, "phone_number");
                if (! _infoPhoneNumber.equals(_existingPhoneNumber)) {
                    return new RoomOpenHelper.ValidationResult(false, "phone_number(net.lorvabex.professionals.models.fields.PhoneNumber).\n"
                            + " Expected:\n" + _infoPhoneNumber + "\n"
                            + " Found:\n" + _existingPhoneNumber);
                }
                // relationship adds a TEXT gender column to the usual shape, giving four expected
                // columns.
                final HashMap<String, TableInfo.Column> _columnsRelationship = new HashMap<String, TableInfo.Column>(4);
                _columnsRelationship.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRelationship.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRelationship.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRelationship.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRelationship = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRelationship = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRelationship = new TableInfo("relationship", _columnsRelationship, _foreignKeysRelationship, _indicesRelationship);
                final TableInfo _existingRelationship = TableInfo.read(db, "relationship");
                if (! _infoRelationship.equals(_existingRelationship)) {
                    return new RoomOpenHelper.ValidationResult(false, "relationship(net.lorvabex.professionals.models.fields.Relationship).\n"
                            + " Expected:\n" + _infoRelationship + "\n"
                            + " Found:\n" + _existingRelationship);
                }
                // service has no value column; instead it expects an INTEGER isEnabled flag next
                // to id and name.
                final HashMap<String, TableInfo.Column> _columnsService = new HashMap<String, TableInfo.Column>(3);
                _columnsService.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsService.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysService = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesService = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoService = new TableInfo("service", _columnsService, _foreignKeysService, _indicesService);
                final TableInfo _existingService = TableInfo.read(db, "service");
                if (! _infoService.equals(_existingService)) {
                    return new RoomOpenHelper.ValidationResult(false, "service(net.lorvabex.professionals.models.fields.Service).\n"
                            + " Expected:\n" + _infoService + "\n"
                            + " Found:\n" + _existingService);
                }
                // specialities expects nine columns, with id marked notNull true to match its NOT
                // NULL AUTOINCREMENT definition.
                final HashMap<String, TableInfo.Column> _columnsSpecialities = new HashMap<String, TableInfo.Column>(9);
                _columnsSpecialities.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("professionName", new TableInfo.Column("professionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("shouldAutoVerified", new TableInfo.Column("shouldAutoVerified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("totalDoctor", new TableInfo.Column("totalDoctor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("typicalName", new TableInfo.Column("typicalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialities.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialities = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialities = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialities = new TableInfo("specialities", _columnsSpecialities, _foreignKeysSpecialities, _indicesSpecialities);
                final TableInfo _existingSpecialities = TableInfo.read(db, "specialities");
                if (! _infoSpecialities.equals(_existingSpecialities)) {
                    return new RoomOpenHelper.ValidationResult(false, "specialities(net.lorvabex.professionals.models.fields.Specialities).\n"
                            + " Expected:\n" + _infoSpecialities + "\n"
                            + " Found:\n" + _existingSpecialities);
                }
                // The table is named specialty_proof_type, spelled differently from the accessor
                // and field names; this string must match the CREATE and DELETE statements
                // exactly.
                final HashMap<String, TableInfo.Column> _columnsSpecialtyProofType = new HashMap<String, TableInfo.Column>(3);
                _columnsSpecialtyProofType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialtyProofType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSpecialtyProofType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialtyProofType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSpecialtyProofType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSpecialtyProofType = new TableInfo("specialty_proof_type", _columnsSpecialtyProofType, _foreignKeysSpecialtyProofType, _indicesSpecialtyProofType);
                final TableInfo _existingSpecialtyProofType = TableInfo.read(db, "specialty_proof_type");
                if (! _infoSpecialtyProofType.equals(_existingSpecialtyProofType)) {
                    return new RoomOpenHelper.ValidationResult(false, "specialty_proof_type(net.lorvabex.professionals.models.fields.SpecialityProofType).\n"
                            + " Expected:\n" + _infoSpecialtyProofType + "\n"
                            + " Found:\n" + _existingSpecialtyProofType);
                }
                // subscription_target_plan_group uses the standard three-column shape with a TEXT
                // value.
                final HashMap<String, TableInfo.Column> _columnsSubscriptionTargetPlanGroup = new HashMap<String, TableInfo.Column>(3);
                _columnsSubscriptionTargetPlanGroup.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionTargetPlanGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSubscriptionTargetPlanGroup.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSubscriptionTargetPlanGroup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSubscriptionTargetPlanGroup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSubscriptionTargetPlanGroup = new TableInfo("subscription_target_plan_group", _columnsSubscriptionTargetPlanGroup, _foreignKeysSubscriptionTargetPlanGroup, _indicesSubscriptionTargetPlanGroup);
                final TableInfo _existingSubscriptionTargetPlanGroup = TableInfo.read(db, "subscription_target_plan_group");
                if (! _infoSubscriptionTargetPlanGroup.equals(_existingSubscriptionTargetPlanGroup)) {
                    return new RoomOpenHelper.ValidationResult(false, "subscription_target_plan_group(net.lorvabex.professionals.models.fields.SubscriptionPlanTargetedGroup).\n"
                            + " Expected:\n" + _infoSubscriptionTargetPlanGroup + "\n"
                            + " Found:\n" + _existingSubscriptionTargetPlanGroup);
                }
                // video uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(3);
                _columnsVideo.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideo.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideo = new TableInfo("video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
                final TableInfo _existingVideo = TableInfo.read(db, "video");
                if (! _infoVideo.equals(_existingVideo)) {
                    return new RoomOpenHelper.ValidationResult(false, "video(net.lorvabex.professionals.models.fields.Video).\n"
                            + " Expected:\n" + _infoVideo + "\n"
                            + " Found:\n" + _existingVideo);
                }
                // visit_reason expects an INTEGER value column.
                final HashMap<String, TableInfo.Column> _columnsVisitReason = new HashMap<String, TableInfo.Column>(3);
                _columnsVisitReason.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitReason.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitReason.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitReason = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitReason = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitReason = new TableInfo("visit_reason", _columnsVisitReason, _foreignKeysVisitReason, _indicesVisitReason);
                final TableInfo _existingVisitReason = TableInfo.read(db, "visit_reason");
                if (! _infoVisitReason.equals(_existingVisitReason)) {
                    return new RoomOpenHelper.ValidationResult(false, "visit_reason(net.lorvabex.professionals.models.fields.VisitReason).\n"
                            + " Expected:\n" + _infoVisitReason + "\n"
                            + " Found:\n" + _existingVisitReason);
                }
                // visit_type uses the standard three-column shape with a TEXT value.
                final HashMap<String, TableInfo.Column> _columnsVisitType = new HashMap<String, TableInfo.Column>(3);
                _columnsVisitType.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVisitType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVisitType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVisitType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVisitType = new TableInfo("visit_type", _columnsVisitType, _foreignKeysVisitType, _indicesVisitType);
                final TableInfo _existingVisitType = TableInfo.read(db, "visit_type");
                if (! _infoVisitType.equals(_existingVisitType)) {
                    return new RoomOpenHelper.ValidationResult(false, "visit_type(net.lorvabex.professionals.models.fields.VisitType).\n"
                            + " Expected:\n" + _infoVisitType + "\n"
                            + " Found:\n" + _existingVisitType);
                }
                // marital_status uses the standard three-column shape.
                final HashMap<String, TableInfo.Column> _columnsMaritalStatus = new HashMap<String, TableInfo.Column>(3);
                _columnsMaritalStatus.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaritalStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMaritalStatus.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMaritalStatus = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMaritalStatus = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMaritalStatus = new TableInfo("marital_status", _columnsMaritalStatus, _foreignKeysMaritalStatus, _indicesMaritalStatus);
                final TableInfo _existingMaritalStatus = TableInfo.read(db, "marital_status");
                if (! _infoMaritalStatus.equals(_existingMaritalStatus)) {
                    return new RoomOpenHelper.ValidationResult(false, "marital_status(net.lorvabex.professionals.models.fields.MaritalStatus).\n"
                            + " Expected:\n" + _infoMaritalStatus + "\n"
                            + " Found:\n" + _existingMaritalStatus);
                }
                // address expects seventeen columns. Only isDefault and id are notNull, and id is
                // the single primary-key column at position 1; latitude and longitude are REAL.
                final HashMap<String, TableInfo.Column> _columnsAddress = new HashMap<String, TableInfo.Column>(17);
                _columnsAddress.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("addressLine1", new TableInfo.Column("addressLine1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("houseNo", new TableInfo.Column("houseNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("addressType", new TableInfo.Column("addressType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("contactEmail", new TableInfo.Column("contactEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("contactMobile", new TableInfo.Column("contactMobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("addressLine2", new TableInfo.Column("addressLine2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("area", new TableInfo.Column("area", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("district", new TableInfo.Column("district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("postCode", new TableInfo.Column("postCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("roadNo", new TableInfo.Column("roadNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAddress.put("thana", new TableInfo.Column("thana", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAddress = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAddress = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAddress = new TableInfo("address", _columnsAddress, _foreignKeysAddress, _indicesAddress);
                final TableInfo _existingAddress = TableInfo.read(db, "address");
                if (! _infoAddress.equals(_existingAddress)) {
                    return new RoomOpenHelper.ValidationResult(false, "address(net.lorvabex.professionals.models.address.ModelAddress).\n"
                            + " Expected:\n" + _infoAddress + "\n"
                            + " Found:\n" + _existingAddress);
                }
                // app_settings expects eleven columns with a NOT NULL id key; the remaining
                // settings are all nullable.
                final HashMap<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(11);
                _columnsAppSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("availableDoctors", new TableInfo.Column("availableDoctors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("blSubscriptionVisibility", new TableInfo.Column("blSubscriptionVisibility", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("colorCodes", new TableInfo.Column("colorCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("defaultHome", new TableInfo.Column("defaultHome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("diagnosticMaxDiscount", new TableInfo.Column("diagnosticMaxDiscount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("onlinePharmacyMaxDiscount", new TableInfo.Column("onlinePharmacyMaxDiscount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("paymentGateways", new TableInfo.Column("paymentGateways", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("smsService", new TableInfo.Column("smsService", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("videoConsultationsImages", new TableInfo.Column("videoConsultationsImages", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAppSettings.put("sliderIntervalTimeInSeconds", new TableInfo.Column("sliderIntervalTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAppSettings = new TableInfo("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
                final TableInfo _existingAppSettings = TableInfo.read(db, "app_settings");
                if (! _infoAppSettings.equals(_existingAppSettings)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_settings(net.lorvabex.professionals.models.fields.AppSettings).\n"
                            + " Expected:\n" + _infoAppSettings + "\n"
                            + " Found:\n" + _existingAppSettings);
                }
                // PaymentAbleServices keeps its mixed-case name in every statement. It expects a
                // NOT NULL id and an INTEGER maxWalletUsablePercentage.
                final HashMap<String, TableInfo.Column> _columnsPaymentAbleServices = new HashMap<String, TableInfo.Column>(3);
                _columnsPaymentAbleServices.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentAbleServices.put("maxWalletUsablePercentage", new TableInfo.Column("maxWalletUsablePercentage", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPaymentAbleServices.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentAbleServices = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPaymentAbleServices = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPaymentAbleServices = new TableInfo("PaymentAbleServices", _columnsPaymentAbleServices, _foreignKeysPaymentAbleServices, _indicesPaymentAbleServices);
                final TableInfo _existingPaymentAbleServices = TableInfo.read(db, "PaymentAbleServices");
                if (! _infoPaymentAbleServices.equals(_existingPaymentAbleServices)) {
                    return new RoomOpenHelper.ValidationResult(false, "PaymentAbleServices(net.lorvabex.professionals.models.fields.PaymentAbleServices).\n"
                            + " Expected:\n" + _infoPaymentAbleServices + "\n"
                            + " Found:\n" + _existingPaymentAbleServices);
                }
                // Symptoms expects five columns, including an INTEGER isVisible flag and an
                // INTEGER value.
                final HashMap<String, TableInfo.Column> _columnsSymptoms = new HashMap<String, TableInfo.Column>(5);
                _columnsSymptoms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptoms.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptoms.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptoms.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSymptoms.put("value", new TableInfo.Column("value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSymptoms = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSymptoms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSymptoms = new TableInfo("Symptoms", _columnsSymptoms, _foreignKeysSymptoms, _indicesSymptoms);
                final TableInfo _existingSymptoms = TableInfo.read(db, "Symptoms");
                if (! _infoSymptoms.equals(_existingSymptoms)) {
                    return new RoomOpenHelper.ValidationResult(false, "Symptoms(net.lorvabex.professionals.models.fields.Symptoms).\n"
                            + " Expected:\n" + _infoSymptoms + "\n"
                            + " Found:\n" + _existingSymptoms);
                }
                // LimitsOnConsultingFees expects a NOT NULL id with TEXT name and value.
                final HashMap<String, TableInfo.Column> _columnsLimitsOnConsultingFees = new HashMap<String, TableInfo.Column>(3);
                _columnsLimitsOnConsultingFees.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLimitsOnConsultingFees.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLimitsOnConsultingFees.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLimitsOnConsultingFees = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLimitsOnConsultingFees = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLimitsOnConsultingFees = new TableInfo("LimitsOnConsultingFees", _columnsLimitsOnConsultingFees, _foreignKeysLimitsOnConsultingFees, _indicesLimitsOnConsultingFees);
                final TableInfo _existingLimitsOnConsultingFees = TableInfo.read(db, "LimitsOnConsultingFees");
                if (! _infoLimitsOnConsultingFees.equals(_existingLimitsOnConsultingFees)) {
                    return new RoomOpenHelper.ValidationResult(false, "LimitsOnConsultingFees(net.lorvabex.professionals.models.fields.LimitsOnConsultingFees).\n"
                            + " Expected:\n" + _infoLimitsOnConsultingFees + "\n"
                            + " Found:\n" + _existingLimitsOnConsultingFees);
                }
                // DoctorType, the last table checked, expects a NOT NULL id with TEXT name and
                // value.
                final HashMap<String, TableInfo.Column> _columnsDoctorType = new HashMap<String, TableInfo.Column>(3);
                _columnsDoctorType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDoctorType.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDoctorType = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDoctorType = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDoctorType = new TableInfo("DoctorType", _columnsDoctorType, _foreignKeysDoctorType, _indicesDoctorType);
                final TableInfo _existingDoctorType = TableInfo.read(db, "DoctorType");
                if (! _infoDoctorType.equals(_existingDoctorType)) {
                    return new RoomOpenHelper.ValidationResult(false, "DoctorType(net.lorvabex.professionals.models.fields.DoctorType).\n"
                            + " Expected:\n" + _infoDoctorType + "\n"
                            + " Found:\n" + _existingDoctorType);
                }
                // Reached only when every one of the 32 tables matched its expected definition.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "bcd2f5d0bf2089bb6ebfe6e18ff3d423", "81b615a981478998e347caa41ee2a234");
        // Uses the context and file name from the builder's configuration; a null name makes the
        // helper open an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
        // The factory chosen in the database builder creates the helper; it receives _openCallback
        // so Room's create, upgrade and open logic runs inside it.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * No auto-migrations are declared, so upgrades rely only on migrations supplied to the builder
     * or on a destructive fallback.
     */
    @Override
    public final List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    /**
     * Empty because no auto-migration needs a spec class.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    /**
     * Maps each DAO interface to the type converters it needs. Every list is empty, so Room has no
     * converters to demand from the builder for any of them.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(MediaDao.class, Collections.emptyList());
        _typeConvertersMap.put(SearchHistoryDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppointmentDao.class, Collections.emptyList());
        _typeConvertersMap.put(VisitDao.class, Collections.emptyList());
        _typeConvertersMap.put(ServiceDao.class, Collections.emptyList());
        _typeConvertersMap.put(RelationshipDao.class, Collections.emptyList());
        _typeConvertersMap.put(DegreeDao.class, Collections.emptyList());
        _typeConvertersMap.put(SubDistrictDao.class, Collections.emptyList());
        _typeConvertersMap.put(DistrictDao.class, Collections.emptyList());
        _typeConvertersMap.put(SpecialityDao.class, Collections.emptyList());
        _typeConvertersMap.put(PaymentAbleServiceDao.class, Collections.emptyList());
        _typeConvertersMap.put(PaymentDao.class, Collections.emptyList());
        _typeConvertersMap.put(VideoDao.class, Collections.emptyList());
        _typeConvertersMap.put(PhoneNumberDao.class, Collections.emptyList());
        _typeConvertersMap.put(VisitReasonDao.class, Collections.emptyList());
        _typeConvertersMap.put(LeadSourceDao.class, Collections.emptyList());
        _typeConvertersMap.put(CountryDao.class, Collections.emptyList());
        _typeConvertersMap.put(FilterOptionDao.class, Collections.emptyList());
        _typeConvertersMap.put(SymptomDao.class, Collections.emptyList());
        _typeConvertersMap.put(SpecialityProofTypeDao.class, Collections.emptyList());
        _typeConvertersMap.put(LimitsOnConsultingFeesDao.class, Collections.emptyList());
        _typeConvertersMap.put(GenderDao.class, Collections.emptyList());
        _typeConvertersMap.put(MaritalStatusDao.class, Collections.emptyList());
        _typeConvertersMap.put(DoctorTitleDao.class, Collections.emptyList());
        _typeConvertersMap.put(NamedEntityDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(BankAccountServiceTypeDao.class, Collections.emptyList());
        _typeConvertersMap.put(ClinicTypeDao.class, Collections.emptyList());
        _typeConvertersMap.put(MedicineTypeDao.class, Collections.emptyList());
        _typeConvertersMap.put(OrderByDao.class, Collections.emptyList());
        _typeConvertersMap.put(PatientTitleDao.class, Collections.emptyList());
        _typeConvertersMap.put(SubscriptionPlanTargetedGroupDao.class, Collections.emptyList());
        _typeConvertersMap.put(VisitTypeDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
