/*
 * Applies a service pack to an installed product as an installer custom action, and removes it
 * again in the uninstaller. Install reads the product from the registry and backs up the disk
 * files the pack will overwrite into backup.jar. It then adds disk copies of files the previous
 * pack did not ship to a base restoration jar, saves the pack's file list, extracts sp.jar, and
 * records paths for the uninstaller and the new level in the registry. Uninstall reads those paths
 * back, deletes the pack's files and extracts the base restoration jar. Every step reports through
 * raise, which logs and ORs flag bits into m_rollbackState; cleanupBeforeExit reads those bits to
 * decide what to roll back or delete.
 */
package com.bea.installer.servicepack;

import com.bea.installer.registry.Registry;
import com.bea.installer.registry.ReleaseEntry;
import com.bea.installer.utils.IUFile;
import com.bea.installer.utils.IUJar;
import com.bea.installer.utils.IUList;
import com.bea.installer.utils.InstallerUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.util.Date;
import java.util.Vector;

public class ServicePack extends CustomCodeAction {
	/**
	 * Static, so it is shared by all instances; install sets it only while it is still null, and
	 * uninstall never sets it.
	 */
	private static InstallerProxy m_ip = null;
	String m_beahome;
	String m_productName;
	String m_productVersion;
	boolean m_rollback = false;
	IUJar m_spJar;
	IUList m_spList;
	IUList m_newEntryList;
	IUList m_existingEntryList;
	String m_installDir;
	String m_baseRestJarPath;
	File m_baseRestJarFile;
	IUJar m_baseRestJar;
	IUJar m_backupJar;
	String m_lastSpIUListPath;
	File m_lastSpIUListFile;
	String m_spJarFilePath;
	String m_baseRestJarBackupPath;
	String m_backupJarPath;
    String m_servicePackLevel;
	
	/**
	 * Accumulated bit set of the flags below; raise only ever ORs bits in and nothing clears them,
	 * so cleanup sees every flag raised during the session.
	 */
	int m_rollbackState = 0;
	/**
	 * NOACTION is 0, so raising it only writes a log line; the other flags are distinct single
	 * bits (1, 2, 4, 8 … 1024), so any combination can be ORed and tested independently.
	 */
	int NOACTION = 0;
	int DELETE_SPJAR = 1;
	int DELETE_BACKUPJAR = 1<<1;
	int DELETE_BASERESTBACKUP = 1<<2;
	int DELETE_LASTSPIULISTBACKUP = 1<<4;
	int DELETE_BASEREST = 1<<6;
	int ROLLBACK_BASEREST = 1<<3;
	int ROLLBACK_LASTSPIULIST = 1<<5;
	int ROLLBACK_SPJARFILES = 1<<7;
	int ROLLBACK_DISKFILES = 1<<8;
	int ROLLBACK_DELETEBASERESTFILES = 1<<9;
	int DELETE_LASTSPIULIST = 1<<10;
	
	/**
	 * Bit 28 is well clear of the action flags; failed() tests it, and most rollback branches in
	 * cleanup require it.
	 */
	int FAILED = 1<<28;
	
	static final int INSTALL = 1;
	static final int UNINSTALL = 1<<1;
	/**
	 * Stays -1 until install or uninstall sets it; backupInstallDirFiles uses it to choose how to
	 * build the backup.jar path.
	 */
	int m_session = -1;
	
	Vector m_errorMessageList = null;
	
	String m_registryPath;
	
	String m_logFilePath;
	String m_logDirPath;
	FileOutputStream m_logFile;
	
    String m_installedLevel;
    String m_uninstallerDirPath;
	
	public void install(InstallerProxy ip) throws InstallException {
		m_session = INSTALL;
		if (m_ip==null)
			m_ip = ip;
        
		// Must be set before init(), because init builds the base restoration jar and last-SP list
		// paths from it.
		m_uninstallerDirPath =
				ip.substitute("$UninstallerDirectory$");
		
		try {
			init();
            // Each header line raises DELETE_SPJAR, so once init has succeeded, cleanup closes and
            // deletes sp.jar whether the install succeeds or fails.
            raise(DELETE_SPJAR, "Service Pack Installation Log: (" + DateFormat.getDateTimeInstance().format(new Date()) + ")");
			raise(DELETE_SPJAR, "	Product Name:                 " + m_productName);
            raise(DELETE_SPJAR, "	Product Version:              " + m_productVersion);
            raise(DELETE_SPJAR, "	BEAHOME Directory:            " + m_beahome);
            raise(DELETE_SPJAR, "	Product Directory:            " + m_installDir);
            raise(DELETE_SPJAR, "	Existing Service Pack Level:  " + m_installedLevel);
            raise(DELETE_SPJAR, "	New Service Pack Level:       " + m_servicePackLevel + "\n");
            raise(DELETE_SPJAR, "	Uninstaller Directory:        " + m_uninstallerDirPath);
			
			
			// The order matters: backup.jar must exist before anything on disk changes, and the
			// old base restoration jar is moved to .backup before updateBaseRestorationJar copies
			// it into the new jar.
			backupInstallDirFiles();
			backupBaseRestorationJar();
			updateBaseRestorationJar();	
			// The previous pack's list is moved aside only after updateBaseRestorationJar has read
			// it from this path. DELETE_LASTSPIULISTBACKUP lets cleanup delete the .backup after a
			// success, or move it back after a failure.
			m_lastSpIUListFile = new File(m_lastSpIUListPath);
			if (m_lastSpIUListFile.exists()) {
				try {
					IUFile.move(m_lastSpIUListPath, m_lastSpIUListPath+".backup");
					raise(DELETE_LASTSPIULISTBACKUP, "backing up " + m_lastSpIUListPath + ".backup");
				} catch (Throwable e) {
					throw e;
				}
			}
			
			// The list of the new sp is saved before extraction; the uninstaller reads it
            // to remove this sp's files.
			raise(NOACTION, "Start saving the TOC of the new service pack to " + m_lastSpIUListPath);
			m_spJar.getIUList().serialize(m_lastSpIUListPath);
			raise(NOACTION, "Done saving the TOC of the new service pack to " + m_lastSpIUListPath);
			
			// If extraction fails, cleanup restores the backed-up disk files and the
			// previous sp's list.
			try {
				raise(NOACTION, "Applying the new service pack to " + m_installDir +" ...");
	            m_spJar.extract(m_installDir);
			} catch (Exception e) {
				// Raising these two flags makes cleanup re-extract backup.jar over the install
				// directory and restore the previous pack's list; the rethrow reaches the outer
				// catch, which raises FAILED.
				raise(ROLLBACK_SPJARFILES | ROLLBACK_LASTSPIULIST, "Service pack file extraction failed");
				throw e;
			}
			raise(NOACTION, "Service pack file extracted successfully!");
			
			// prepareUninstaller swallows its own errors, so a failure to write the uninstall log
			// does not fail the install.
			prepareUninstaller();
			
			updateRegistryAfterInstallation();
			
			// Success.
			m_ip.setVariable("INSTALLATION_RESULT", "succeeded");
            raise(NOACTION, "	Service Pack " + m_servicePackLevel + " successfully installed for " + m_productName + " " + m_productVersion + " at " + m_installDir); 
		} catch (Throwable e) {
			m_ip.setVariable("INSTALLATION_RESULT", "failed");
            raise(FAILED, "	Service Pack " + m_servicePackLevel + " installation to " + m_installDir + " failed");
            System.out.println("fooooooooooooooo: " + e.getMessage());
			raise(FAILED, e.getLocalizedMessage());
			ByteArrayOutputStream ostr = new ByteArrayOutputStream();
			e.printStackTrace(new PrintStream(ostr));
			raise(FAILED, ostr.toString());
		}
		// Cleanup runs on both success and failure, and its errors are swallowed, so the final
		// message below is always shown.
		try {
	        cleanupBeforeExit();
		} catch (Throwable e) {
			
		}
		// The log is closed only after cleanup, because cleanup still writes to it through raise.
		try {
			m_logFile.close();
		} catch (Throwable e) {
		}
		
        // failed() reflects only the FAILED bit; on failure exitWithMessage shows a localized
        // failure text, otherwise the completion text is stored for the final panel.
        if (failed()) {
            String msg = m_ip.substitute(
                    InstallerUtils.getStringI18n("ServicePack.Message.InstallationFailed"));
            InstallerUtils.exitWithMessage(m_ip.substitute(
                    InstallerUtils.getStringI18n("Installer.Dictionary.InstallationFailed")),
                    msg);
        } else {
            String msg = m_ip.substitute(
                    InstallerUtils.getStringI18n("ServicePack.Message.InstallationCompleted"));
            m_ip.setVariable("FINAL_MESSAGE", msg);
        }				
	}
	
	public void uninstall(UninstallerProxy up) throws InstallException {
		m_session = UNINSTALL;
		// Reads the ten strings in exactly the order prepareUninstaller wrote them, so both lists
		// must change together; the base restoration jar path appears twice in each.
		DataInput dis = up.getLogInput();
		try {
			m_beahome = dis.readUTF();
			m_installDir = dis.readUTF();
			m_productName = dis.readUTF();
			m_productVersion = dis.readUTF();
			m_baseRestJarPath = dis.readUTF();
			m_lastSpIUListPath = dis.readUTF();
            m_servicePackLevel = dis.readUTF();
			m_baseRestJarPath = dis.readUTF();
			m_baseRestJarBackupPath = dis.readUTF();
            m_logDirPath = dis.readUTF();
            
            File logDir = new File(m_logDirPath);
            logDir.mkdirs();
            m_logFilePath = m_logDirPath + File.separator + "uninstall_sp" + m_servicePackLevel + ".log";
            m_logFile = new FileOutputStream(m_logFilePath);
			
			m_registryPath = m_beahome + File.separator + "registry.xml";
			
			raise(NOACTION, "Start backing up BEA registry at " + m_beahome);
			// Cleanup moves this copy back if FAILED was raised, and otherwise deletes it.
			IUFile.copy(m_registryPath, m_registryPath + ".backup");
			raise(NOACTION, "Done backing up BEA registry at " + m_beahome);
			
			// The base restoration jar's list becomes m_existingEntryList, so
			// backupInstallDirFiles saves the current disk copies of exactly the files about to be
			// replaced.
			m_baseRestJar = new IUJar(m_baseRestJarPath, IUJar.READ);
			m_existingEntryList = m_baseRestJar.getIUList();
			
			backupInstallDirFiles();
            
            IUList lastSPList;
			raise(NOACTION, "Start Reading TOC of the last SP from " + m_lastSpIUListPath);
			lastSPList = IUList.deserialize(m_lastSpIUListPath);
			raise(NOACTION, "Done Reading TOC of the last SP from " + m_lastSpIUListPath);
			
			raise(NOACTION, "Removing files installed by Service Pack " + m_servicePackLevel);
			try {
				// A deletion failure raises ROLLBACK_DISKFILES but is not rethrown and does not
				// set FAILED, so the restore below still runs.
				IUFile.delete(m_installDir, lastSPList);
                raise(NOACTION, "Last service pack files removed successfully!");
			} catch (Throwable e) {
				raise(ROLLBACK_DISKFILES, "File deletion failed. Rollback Service Pack " + m_servicePackLevel);
			}

			// ROLLBACK_DELETEBASERESTFILES is raised before extraction. If anything after this
			// fails, cleanup first deletes the jar's files from disk, then re-extracts backup.jar.
			raise(ROLLBACK_DELETEBASERESTFILES, "Start extracting the base restoration file " + m_baseRestJarPath + " to " + m_installDir + " ...");
			m_baseRestJar.extract(m_installDir);
			// Closed here so that cleanup can delete the file later.
			m_baseRestJar.close();
			// Reached only after a full restore. Once the registry no longer shows the SP, cleanup
			// removes the base restoration jar, its backup and the last-SP list; if the registry
			// cannot be updated they stay, so that the uninstall can be run again.
			if (updateRegistryAfterUninstallation())
				raise(DELETE_BASEREST | DELETE_LASTSPIULIST | DELETE_BASERESTBACKUP, "Done extracting the base restoration file " + m_baseRestJarPath);
		} catch (Throwable e) {
			closeQuietly(m_baseRestJar);
			raise(FAILED, e.getLocalizedMessage());
			ByteArrayOutputStream ostr = new ByteArrayOutputStream();
			e.printStackTrace(new PrintStream(ostr));
			raise(FAILED, ostr.toString());
		}
		
        try {
            cleanupBeforeExit();
        } catch (Throwable e) {
        	e.printStackTrace();
        }
        try {
            m_logFile.close();
        } catch (Throwable e) {
        }
	}
	public String getInstallStatusMessage() {
		return "";
	}
	public String getUninstallStatusMessage() {
		return "";
	}
	
	/**
	 * Writes the current disk copies of the files in m_existingEntryList to backup.jar. Uninstall
	 * never sets m_ip, so in that session the path is built from m_beahome read from the log.
	 */
	private void backupInstallDirFiles() throws Throwable{
		if (m_session == INSTALL)
			m_backupJarPath = m_ip.substitute("$BEAHOME$$/$backup.jar");
		else
			m_backupJarPath = m_beahome + File.separator + "backup.jar";
			
		raise(NOACTION, "Start backing up files from " + m_installDir + " to " + m_backupJarPath);
		try {
			File f = new File(m_backupJarPath);
			// A stale backup.jar that cannot be deleted aborts the step, so new entries are never
			// appended onto old content.
			if (f.isFile()) {
				if (f.delete() == false) {
					raise(NOACTION, "Failed in deleting the old " + m_backupJarPath);
					throw new Exception();
				}			
			}
				
			m_backupJar = new IUJar(m_backupJarPath, IUJar.WRITE);
			m_backupJar.append(m_installDir, m_existingEntryList);
			// ROLLBACK_DISKFILES is raised only after the append succeeds, so cleanup never
			// extracts a half-written backup.
			raise(ROLLBACK_DISKFILES, "Done Backing up files from " + m_installDir + " to " + m_backupJarPath);
			m_backupJar.close();
		} catch (Throwable e) {
			closeQuietly(m_backupJar);
			// DELETE_BACKUPJAR is raised on both failure and success, so backup.jar is always
			// removed during cleanup.
			raise(DELETE_BACKUPJAR, "Failed in backingup existing files to " + m_backupJarPath);
			throw e;
		}
		raise(DELETE_BACKUPJAR, "Done backing up disk files");
	}
	
	/**
	 * Fills every field the install steps use. The registry is backed up before it is read, the
	 * log file is opened early so that later raise calls are recorded, and the pack's list is
	 * split into new and existing entries.
	 */
	private void init() throws Throwable{
		try{
			
		m_beahome = m_ip.substitute("$BEAHOME$");
			m_productName = m_ip.substitute("$PRODUCT_NAME$");
			m_productVersion = m_ip.substitute("$PRODUCT_VERSION$");
            m_servicePackLevel = m_ip.substitute("$ServicePackLevel$");

            m_logDirPath = m_beahome + m_ip.substitute("$/$logs");
            // This second assignment is the one that takes effect: the log directory is
            // logs/<ProductDirName> under BEAHOME.
            m_logDirPath = m_ip.substitute("$BEAHOME$$/$logs$/$$ProductDirName$");
            File logDir = new File(m_logDirPath);
            logDir.mkdirs();
            m_logFilePath = m_logDirPath + File.separator + "install_sp" + m_servicePackLevel + ".log";
            m_ip.setVariable("LOG_FILE_PATH", m_logFilePath);
            m_logFile = new FileOutputStream(m_logFilePath);

			m_registryPath = m_beahome + File.separator + "registry.xml";
			
			IUFile.copy(m_registryPath, m_registryPath + ".backup");
			
			ReleaseEntry.setRegistry(new Registry(m_beahome, false));
			ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);
			// The installed level and install directory come from the registry entry for this
			// product name and version, so sp.jar is looked up inside that directory.
			m_installedLevel = re.getAttribute("ServicePackLevel");
            m_installDir = re.getAttribute("InstallDir");

            // On Windows, hand the product's program group path to the installer.
            if (System.getProperty("os.name").startsWith("Win")) {
                String programGroupPath = re.getAttribute("ProgramGroupPath");
                m_ip.setVariable("USER_MAGIC_FOLDER_4", programGroupPath);
            }
			
            m_spJarFilePath = m_ip.substitute(m_installDir + "$/$sp.jar");
            
			m_baseRestJarPath = m_uninstallerDirPath + File.separator + "baseRest.jar";
			m_baseRestJarBackupPath = m_baseRestJarPath + ".backup";
			m_lastSpIUListPath = m_uninstallerDirPath + File.separator + "IUListOfLastSP.data";

			m_spJar = new IUJar(m_spJarFilePath, IUJar.READ);
			m_spList = m_spJar.getIUList();
			// m_existingEntryList is the pack's list minus m_newEntryList, which is exactly the
			// entries that exclude(m_installDir) dropped; it is what backupInstallDirFiles saves.
			m_newEntryList = m_spList.exclude(m_installDir);
			m_existingEntryList = m_spList.exclude(m_newEntryList);
		}catch(Throwable e){
			e.printStackTrace();
			raise(NOACTION, "Failed in data initialization");
			throw e;		
		}
	}
	
	/**
	 * Moves an existing base restoration jar to .backup so the new jar can be written at the same
	 * path; if no jar exists, nothing is moved and no flag is raised.
	 */
	private void backupBaseRestorationJar() throws Throwable{
		File f1 = new File(m_baseRestJarPath);
		if (f1.isFile()) {
			try {
				IUFile.move(m_baseRestJarPath, m_baseRestJarBackupPath);
				
			} catch (Throwable e) {
				raise(NOACTION, "Failed in backingup " + m_baseRestJarPath);
				throw e;
			}
			// Cleanup deletes the .backup afterwards, unless ROLLBACK_BASEREST has already moved
			// it back in an earlier cleanup step.
			raise(DELETE_BASERESTBACKUP, "Done backing up GA files to " + m_baseRestJarPath);
		}
	}
	
	/**
	 * Rebuilds the base restoration jar as the previous jar's content plus disk copies of files
	 * first touched by this pack. Example: previous list {a,b}, new pack {a,c,d}, notInLastSp
	 * {c,d}; if exclude(m_installDir) gives {d}, then only c is copied from disk.
	 */
	private void updateBaseRestorationJar() throws Throwable{
		IUJar iuj = null;
		IUJar iuJarBackup = null;
		try{
		IUList spEntries = m_spJar.getIUList();
		IUList lastSpEntries; 
		try {
			lastSpEntries = IUList.deserialize(m_lastSpIUListPath);
		} catch (Throwable e) {
			// If the previous list is missing or unreadable it is treated as empty, so every entry
			// of the new pack is compared with the install directory.
			lastSpEntries = new IUList();
			// retrieving IUList of the last Service Pack failed.
		}

		// Entries the previous pack shipped are skipped, so the disk copies that pack extracted
		// are not stored as restoration content.
		IUList notInLastSp = spEntries.exclude(lastSpEntries);
		// Keeps the entries that the inner exclude removed. For example, if notInLastSp is {a,b,c}
		// and notInLastSp.exclude(m_installDir) is {c}, then firstOverwritten is {a,b}.
		IUList firstOverwritten = notInLastSp.exclude(notInLastSp.exclude(m_installDir));
		iuj = new IUJar(m_baseRestJarPath, IUJar.WRITE);
		if (new File(m_baseRestJarBackupPath).exists()) {
			iuJarBackup = new IUJar(m_baseRestJarBackupPath, IUJar.READ); 
			// The previous base restoration content is copied before the new disk copies are
			// appended.
			iuj.append(iuJarBackup);
			iuJarBackup.close();
		}
		iuj.append(m_installDir, firstOverwritten);
		iuj.close();
		}catch(Throwable e){
			closeQuietly(iuj);
			closeQuietly(iuJarBackup);
			// ROLLBACK_BASEREST makes cleanup move the .backup back over the partially written
			// jar.
			raise(ROLLBACK_BASEREST, "Failed in updating base restoration file " + m_baseRestJarPath);
			throw e;
		}
	}
	
	/**
	 * Wraps updateRegistryAfterInstallation with start and done log lines and rethrows its
	 * failure.
	 */
	private void postInstallAction() throws Throwable {
		/* Update GA's registry.xml to set the service pack level*/
		try {
			raise(NOACTION, "Start updating the registry at " + m_beahome + " ...");
			updateRegistryAfterInstallation();
			raise(NOACTION, "Done updating the registry at " + m_beahome);
		} catch (Throwable e) {
			raise(NOACTION, "Failed updating the registry at " + m_beahome);
			throw e;
		}
	}

	/**
	 * Resets the level in the registry, then deletes the base restoration jar, the previous pack's
	 * list and the jar's .backup; all errors are only printed.
	 */
	private void postUninstallAction() {
		try {
			// set the service pack level in the registry to "none"
			updateRegistryAfterUninstallation();

			// delete the base restoration jar, the serialized IUList of the previous Service Pack
			// and the base restoration backup.
			new File(m_baseRestJarPath).delete();

			new File(m_lastSpIUListPath).delete();

			new File(m_baseRestJarPath+".backup").delete();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Writes ten strings to the uninstaller's log stream; uninstall reads them back in this exact
	 * order.
	 */
	private void prepareUninstaller() {
		DataOutput dos;
		try {
			dos = m_ip.getLogOutput();
			dos.writeUTF(m_beahome);
			dos.writeUTF(m_installDir);
			dos.writeUTF(m_productName);
			dos.writeUTF(m_productVersion);
			dos.writeUTF(m_baseRestJarPath);
			dos.writeUTF(m_lastSpIUListPath);
            dos.writeUTF(m_servicePackLevel);
            dos.writeUTF(m_baseRestJarPath);
            dos.writeUTF(m_baseRestJarBackupPath);
            dos.writeUTF(m_logDirPath);
		} catch (Throwable e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Sets the product's ServicePackLevel, opens a component named after the level and stores an
	 * InstallerLocation attribute on it. Failures are logged and rethrown; the registry is closed
	 * only on success, and close errors are ignored.
	 */
	private void updateRegistryAfterInstallation() throws Throwable{
		Registry registry=null;
		try{
			raise(NOACTION, "Start updating the registry at " + m_beahome + " ...");
			registry = new Registry(m_beahome,true);
			ReleaseEntry.setRegistry(registry);
			ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);
			
			re.setAttribute("ServicePackLevel",m_servicePackLevel);
			Object o = re.openComponent("ServicePack_" + m_servicePackLevel);
			registry.setAttribute(o, "InstallerLocation", m_beahome+"/foo"+m_servicePackLevel);
			raise(NOACTION, "Done updating the registry at " + m_beahome);
		} catch (Throwable e){
			e.printStackTrace();
			raise(NOACTION, "Failed updating the registry at " + m_beahome);
			throw e;
		}
	
		try{
			registry.closeRegistry();
		} catch (Throwable e){
			
		}
	}

	/**
	 * Returns true only if the level was set to "none". If the Registry constructor threw,
	 * registry stays null and the failed close call is swallowed.
	 */
	private boolean updateRegistryAfterUninstallation() {
		Registry registry=null;
		boolean updated = false;
		try{
		registry = new Registry(m_beahome,true);
		ReleaseEntry.setRegistry(registry);
		ReleaseEntry re = new ReleaseEntry(m_productName, m_productVersion);
		re.setAttribute("ServicePackLevel","none");
		updated = true;
		}catch(Throwable e){
			raise(NOACTION, "Failed updating the registry at " + m_beahome);
			e.printStackTrace();		
		}
		
		try{
			registry.closeRegistry();
		} catch (Throwable e){
			
		}
		return updated;
	}
	
	/**
	 * Performs the rollbacks and deletions selected by the raised flags. The order matters: the
	 * base restoration files are removed before backup.jar is re-extracted, and the .backup files
	 * are restored before the delete steps run. Any exception is logged and rethrown, and the
	 * remaining steps are skipped.
	 */
	private void cleanupBeforeExit() throws Throwable{
        raise(NOACTION, "Starting the cleanup process ...");

		try{
		/* restore registry */
		if (failed()) {
			raise(NOACTION, "Start rolling back the registry ...");
			IUFile.move(m_registryPath+".backup",m_registryPath);
			raise(NOACTION,  "Done rolling back the registry.");
		}
		else {
			IUFile.deleteFile(m_registryPath+".backup");
		}
			
		if (failed() && raised(ROLLBACK_DELETEBASERESTFILES)) {
			raise(NOACTION,  "Start removing the base restoration files from disk");
			IUJar restJar = new IUJar(m_baseRestJarPath, IUJar.READ);
			IUFile.delete(m_installDir, restJar.getIUList());
			closeQuietly(restJar);
			raise(NOACTION,  "Done removing the base restoration files from disk");
		}
		
		/* restore the files to the ones that used to exist on disk */
		if (failed() && raised(ROLLBACK_DISKFILES)) {

            raise(NOACTION,  "Start rolling back the backed_up files ...");
			IUJar diskJar = new IUJar(m_backupJarPath, IUJar.READ);
			diskJar.extract(m_installDir);
			closeQuietly(diskJar);
            raise(NOACTION,  "Done Rolling back the backed_up files.");
		}
		
		// rolling back files from SP.jar to disk. 
		if ((m_rollbackState & ROLLBACK_SPJARFILES) != 0) {
            raise(NOACTION,  "Start rolling back the backed_up files ...");
			IUJar spFilesJar = new IUJar(m_backupJarPath, IUJar.READ);
			spFilesJar.extract(m_installDir);
			closeQuietly(spFilesJar);
            raise(NOACTION,  "Done Rolling back the backed_up files.");
		}
		// rolling back backed_up list from last service pack
		if ((m_rollbackState & ROLLBACK_LASTSPIULIST) != 0 || (failed() && raised(DELETE_LASTSPIULISTBACKUP))) {
            raise(NOACTION,  "Start rolling back the index for previous SP ...");
			IUFile.move(m_lastSpIUListPath + ".backup", m_lastSpIUListPath);
            raise(NOACTION,  "Done Rolling back the index for previous SP.");
		}
		
		//deleting a backup-ed LPIUList
		if ((m_rollbackState & DELETE_LASTSPIULISTBACKUP) != 0) {
            raise(NOACTION,  "deleting " + m_lastSpIUListPath + ".backup");
			new File(m_lastSpIUListPath+".backup").delete();
		}
		
		/* rollback baseRestorationJar */
		if ((m_rollbackState & ROLLBACK_BASEREST) != 0) {
            raise(NOACTION,  "Start rolling back the base restoration file " + m_baseRestJarPath);
			IUFile.move(m_baseRestJarPath+".backup",m_baseRestJarPath);
            raise(NOACTION,  "Done rolling back the base restoration file " + m_baseRestJarPath);
		}
		if ((m_rollbackState & DELETE_SPJAR ) != 0) {
            raise(NOACTION,  "deleting " + m_spJarFilePath);
            // sp.jar is closed first so the file is not held open when it is deleted.
            m_spJar.close();
			if(new File(m_spJarFilePath).delete()){
                raise(NOACTION,  m_spJarFilePath + " deleted");	
			}else{
                raise(NOACTION,  m_spJarFilePath + " deletion failed");				
			}
		}
		/* remove backup_jar */
		if (raised(DELETE_BACKUPJAR)) {
            raise(NOACTION,  "deleting " + m_backupJarPath);
			if(new File(m_backupJarPath).delete()){
                raise(NOACTION,  m_backupJarPath + " deleted");	
			}else{
                raise(NOACTION,  m_backupJarPath + " deletion failed");				
			}
		}
		// Raised only after a successful uninstall has updated the registry.
		if (raised(DELETE_LASTSPIULIST)) {
			raise(NOACTION, "Deleting " + m_lastSpIUListPath);
			if(new File(m_lastSpIUListPath).delete()){
                raise(NOACTION,  m_lastSpIUListPath + " deleted");	
			}else{
                raise(NOACTION,  m_lastSpIUListPath + " deletion failed");				
			}
		}
		/* delete baseRestoration.backup */
		if (raised(DELETE_BASERESTBACKUP)) {
            raise(NOACTION,  "delete " + m_baseRestJarBackupPath);
			if(new File(m_baseRestJarBackupPath).delete()){
                raise(NOACTION,  m_baseRestJarBackupPath + " deleted");	
			}else{
                raise(NOACTION,  m_baseRestJarBackupPath + " deletion failed");				
			}
		}
		if (raised(DELETE_BASEREST)) {
            raise(NOACTION,  "deleting " + m_baseRestJarPath);
			try{
			if(new File(m_baseRestJarPath).exists()){
                raise(NOACTION,  m_baseRestJarPath + "exists, deleting...");	
                // The jar was already closed in uninstall; closing it again here covers the case
                // where uninstall stopped before that close.
                m_baseRestJar.close();
				if ( new File(m_baseRestJarPath).delete() ) {
                    raise(NOACTION,  m_baseRestJarPath + " deleted successfully");	
				}else{
                    raise(NOACTION,  m_baseRestJarPath + " deletion failed");				
				}
			}else{
                raise(NOACTION,  m_baseRestJarPath + " does not exist");	
			}
			}catch(Throwable e){
				e.printStackTrace();
			}

		}
		} catch(Throwable e){
			e.printStackTrace();
            raise(NOACTION, "Rollback interrupted due to error");
			throw e;
		}
        raise(NOACTION, "Cleanup finished successfully!");
    }
    
    /**
     * ORs state into m_rollbackState, appends the message to m_errorMessageList and writes it to
     * the log. Every error is swallowed, including a null log stream before init opens it, so
     * logging can never fail a step.
     */
    void raise(int state, String msg) {
        try {
        	// right now m_errorMessageList is not used for anything. keeping it just in case.
        	m_rollbackState |= state;
        	if (m_errorMessageList == null)
        		m_errorMessageList = new Vector();
        	m_errorMessageList.add("<br>" + msg);
            m_logFile.write((msg + "\n").getBytes());
            m_logFile.flush();
        } catch (Throwable e) {
        }
    }
    
	/**
	 * True once FAILED has been raised; the bit is never cleared.
	 */
	private boolean failed() {
		if ((m_rollbackState & FAILED) != 0)
			return true;
		else 
			return false;
	}
	
	private void closeQuietly(IUJar jar) {
		try {
			if (jar != null)
				jar.close();
		} catch (Throwable e) {
		}
	}

	/**
	 * True if any bit of state has been raised; for NOACTION it is always false.
	 */
	private boolean raised(int state) {
		if ((m_rollbackState & state) != 0)
			return true;
		else 
			return false;
	}

}
