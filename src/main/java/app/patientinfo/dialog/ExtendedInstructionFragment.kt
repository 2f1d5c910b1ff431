/*
 * An abstract layer over InstructionFragment that adds no members of its own.
 */
package app.patientinfo.dialog

abstract class ExtendedInstructionFragment : InstructionFragment() {


}
