package api

/**
 * The e-prescription Retrofit service the component creates for the investigation holders; it
 * carries the investigation calls (Retrofit 2.9 accepts inherited interface methods).
 */
interface EPrescriptionApiInterfaces : InvestigationApi
