package com.bravalin.management.nmd.manager.process;

public final class ProcessInfo {
   public int pid = -1;
   public String name = "";
   public String packageName = "";
   public long mem = 0L;
   public float cpu = 0.0F;
   public boolean isSysProcess = false;
   public boolean isWhiteProcess = false;
   public long totalCpuTime = 0L;
   public long appCpuTime = 0L;
   public boolean flagged = false;

   /**
    * Equality looks only at the package name. Pid, memory, cpu and flags are ignored.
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
    * The getProcess_ and setProcess_ methods read and write the same fields as their plainly named
    * counterparts.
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
      int pidValue = this.pid;
      int nameHash = this.name.hashCode();
      int packageHash = this.packageName.hashCode();
      long memValue = this.mem;
      float cpuValue = this.cpu;
      int cpuHash;
      // -0.0F compares equal to 0.0F, so both hash to 0, although floatToIntBits would give
      // different bits for them.
      if(cpuValue != 0.0F) {
         cpuHash = Float.floatToIntBits(this.cpu);
      } else {
         cpuHash = 0;
      }

      int sysHash;
      if(this.isSysProcess) {
         sysHash = 1;
      } else {
         sysHash = 0;
      }

      int whiteHash;
      if(this.isWhiteProcess) {
         whiteHash = 1;
      } else {
         whiteHash = 0;
      }

      long totalCpu = this.totalCpuTime;
      byte flaggedHash;
      if(this.flagged) {
         flaggedHash = 1;
      } else {
         flaggedHash = 0;
      }

      // Each long is folded into an int by XOR-ing its high half into its low half. For example,
      // mem 0x100000002 gives 1 ^ 2 = 3.
      return ((((((((pidValue * 31 + nameHash) * 31 + packageHash) * 31 + (int)(memValue ^ memValue >>> 32)) * 31 + cpuHash) * 31 + sysHash) * 31 + whiteHash) * 31 + (int)(totalCpu ^ totalCpu >>> 32)) * 31 + (int)(this.appCpuTime ^ this.appCpuTime >>> 32)) * 31 + flaggedHash;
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

   /**
    * Prints two lines: the package name, then the cpu value.
    */
   public String toString() {
      return "packagename:" + this.packageName + "\nCpu:" + this.cpu;
   }
}
