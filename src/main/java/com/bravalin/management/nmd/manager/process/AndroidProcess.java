/*
 * Holds one running process as a pid and a package name. Equality and hashing use both fields
 * together, so instances can serve as set members or map keys, and two instances match only when
 * both the pid and the name match.
 */
package com.bravalin.management.nmd.manager.process;

public class AndroidProcess {
   public int pid = 0;
   public String packageName = "";
   public AndroidProcess(int pid, String packageName) {
      this.pid = pid;
      this.packageName = packageName;
   }

   public boolean equals(Object other) {
      boolean result = true;
      boolean namesEqual = true;
      if(this == other) {
         result = namesEqual;
      } else if(other != null && AndroidProcess.class == other.getClass()) {
         AndroidProcess process = (AndroidProcess)other;
         if(this.pid != process.pid) {
            result = false;
         } else {
            // Null-safe name check: two null names count as equal, and a null name against a
            // non-null one does not.
            if(this.packageName != null) {
               namesEqual = this.packageName.equals(process.packageName);
            } else if(process.packageName != null) {
               namesEqual = false;
            }

            result = namesEqual;
         }
      } else {
         result = false;
      }

      return result;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public int getPid() {
      return this.pid;
   }

   public int hashCode() {
      int pidValue = this.pid;
      String name = this.packageName;
      int nameHash;
      if(name != null) {
         nameHash = name.hashCode();
      } else {
         nameHash = 0;
      }

      return pidValue * 31 + nameHash;
   }
}
