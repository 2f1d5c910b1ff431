/*
 * Declares an interface with no members, so it defines no requests.
 */
package net.lorvabex.professionals.networking.retrofit_latest.api

interface ApiAppointment
