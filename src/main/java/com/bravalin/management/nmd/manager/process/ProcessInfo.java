/*
 * Mutable record of one process's memory, CPU share and CPU times, plus its system, whitelist and
 * flagged markers, filled through setters or the public fields. Equality and hashing go by package
 * name alone. Two records for the same package with different pids or figures therefore count as
 * one entry in a set or map.
 */
package com.bravalin.management.nmd.manager.process;

public final class ProcessInfo {
   /**
    * -1 marks a pid not yet assigned. The empty-string defaults keep equals and hashCode from
    * dereferencing a null name unless a setter stores one.
    */
   public int pid = -1;
   public String name = "";
   public String packageName = "";
   public long mem = 0L;
   public float cpu = 0.0F;
   public boolean isSysProcess = false;
   public boolean isWhiteProcess = false;
   public long totalCpuTime = 0L;
   public long appCpuTime = 0L;
   /**
    * No setter is shown for this flag; it is written through the public field and read by
    * isFlagged.
    */
   public boolean flagged = false;

   /**
    * Compares only packageName, ignoring pid and all measurements.
    */
   public boolean equals(Object other) {
      boolean result;
      if(other instanceof ProcessInfo) {
         ProcessInfo info = (ProcessInfo)other;
         result = info.packageName.equals(this.packageName);
      } else {
         result = false;
      }

      return result;
   }

   public long getAppCpuTime() {
      return this.appCpuTime;
   }

   public float getCpu() {
      return this.cpu;
   }

   public boolean getIsSystemProcess() {
      return this.isSysProcess;
   }

   public boolean getIsWhiteProcess() {
      return this.isWhiteProcess;
   }

   public long getMem() {
      return this.mem;
   }

   public String getName() {
      return this.name;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public int getPid() {
      return this.pid;
   }

   /**
    * The getProcess_* accessors and setters read and write the same fields as the plain-named
    * ones; for example, getProcess_Cpu and getCpu both return cpu.
    */
   public float getProcess_Cpu() {
      return this.cpu;
   }

   public long getProcess_Mem() {
      return this.mem;
   }

   public String getProcess_Name() {
      return this.name;
   }

   public String getProcess_PackgeName() {
      return this.packageName;
   }

   public int getProcess_id() {
      return this.pid;
   }

   public long getTotalCpuTime() {
      return this.totalCpuTime;
   }

   public int hashCode() {
      return this.packageName.hashCode();
   }

   public boolean isFlagged() {
      return this.flagged;
   }

   public boolean isSysProcess() {
      return this.isSysProcess;
   }

   public boolean isWhiteProcess() {
      return this.isWhiteProcess;
   }

   public void setAppCpuTime(long appCpuTime) {
      this.appCpuTime = appCpuTime;
   }

   public void setIsSystemProcess(boolean isSysProcess) {
      this.isSysProcess = isSysProcess;
   }

   public void setIsWhiteProcess(boolean isWhiteProcess) {
      this.isWhiteProcess = isWhiteProcess;
   }

   public void setProcess_Cpu(float cpu) {
      this.cpu = cpu;
   }

   public void setProcess_Mem(long mem) {
      this.mem = mem;
   }

   public void setProcess_Name(String name) {
      this.name = name;
   }

   public void setProcess_PackgeName(String packageName) {
      this.packageName = packageName;
   }

   public void setProcess_id(int pid) {
      this.pid = pid;
   }

   public void setTotalCpuTime(long totalCpuTime) {
      this.totalCpuTime = totalCpuTime;
   }

   public String toString() {
      return "packagename:" + this.packageName + "\nCpu:" + this.cpu;
   }
}
