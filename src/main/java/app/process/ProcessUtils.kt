/*
 * Builds t_2 values through their builder, either from a given name, pid and importance or from
 * each running process with the app's uid. In the list form the fourth builder field is true only
 * where the process name equals the app's own; newProcessInfo always sets it false.
 */
package app.process

import android.app.ActivityManager
import android.content.Context
import ja.t_2

object ProcessUtils {

   fun newProcessInfo(name: String, pid: Int = 0, importance: Int = 0): t_2 {
      val builder = t_2.a_2()
      builder.a = name
      builder.b = pid
      builder.c = importance
      builder.d = false
      return builder.a()
   }

   fun getSameUidProcesses(context: Context): ArrayList<t_2> {
      val uid = context.applicationInfo.uid
      val ownProcessName = context.applicationInfo.processName
      val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
      // A missing service or a null process list gives an empty result.
      val allProcesses = am?.runningAppProcesses ?: listOf()
      return allProcesses.filterNotNull().filter { it.uid == uid }.mapTo(ArrayList()) {
         val builder = t_2.a_2()
         // A process without a name cannot be described
         builder.a = it.processName ?: throw NullPointerException("Null processName")
         builder.b = it.pid
         builder.c = it.importance
         builder.d = it.processName == ownProcessName
         builder.a()
      }
   }

}
