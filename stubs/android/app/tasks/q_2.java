// Stand-in for androidx.room.RoomDatabase under the second name the generated DAOs use (the members of m1.q_2).
package app.tasks;

public abstract class q_2 extends m1.q_2 {
}
