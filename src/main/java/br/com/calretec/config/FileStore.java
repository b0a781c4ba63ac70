/*
 * Declares the storage contract that the rest of the code works against. It covers raw byte-array
 * saves, file operations by name (plain and encrypted under a key), loaders that turn stored
 * content into typed objects, and queries on the store's state. Only readFile and
 * readEncryptedFile, which declare IOException, and loadItems, loadMaps and loadDeviceInfo, which
 * also declare JSONException, force callers to handle failures. The remaining loaders declare no
 * checked exceptions.
 */
package br.com.calretec.config;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import br.com.calretec.snapshot.ConfigSnapshot;
import br.com.calretec.snapshot.StateSnapshot;
import br.com.calretec.scan.ScanResult2;
import br.com.calretec.errors.ExceptionRecord;

public interface FileStore {

    void saveIndex(byte[] data);
    void saveSecret(byte[] data);
    void saveKey(byte[] data);
    void saveHash(byte[] data);
    void savePayload(byte[] data);
    void saveChecksum(byte[] data);
    void saveData(byte[] data);
    void saveRecord(byte[] data);
    void saveError(ExceptionRecord record);
    void saveBlob(byte[] data);
    void saveMeta(byte[] data);
    void clearAll();

    void writeFile(String filename, byte[] content);
    byte[] readFile(String filename) throws IOException;
    boolean fileExists(String filename);
    List<String> listFiles();
    void deleteFile(String filename);
    void removeFile(String filename);
    void createFile(String filename);
    void writeEncryptedFile(String key, byte[] data);
    byte[] readEncryptedFile(String key) throws IOException;
    List<ScanResult2> loadRecords();

    byte[] getRawBytes();
    boolean isLocked();
    String getPath();
    boolean isEnabled();
    void saveFileNames(List<String> fileNames);
    List<TaggedName> loadItems() throws IOException, JSONException;
    List<Map<String, String>> loadMaps() throws IOException, JSONException;
    ConfigResponse loadDeviceInfo() throws IOException, JSONException;

    boolean isAvailable();
    boolean isInitialized();
    StateSnapshot getSnapshot();
    List<PackageFiles> loadAllEntries();
    /**
     * These two methods round-trip the list of ErrorEntry objects; because ErrorEntry equality
     * ignores the counter, a caller can find an existing entry in the loaded list before saving it
     * back.
     */
    List<ErrorEntry> loadErrorEntries();
    void saveErrorEntries(List<ErrorEntry> errors);
    ConfigSnapshot getDefaults();
    boolean hasPendingData();
    StateSnapshot getStatus();
    ConfigSnapshot getConfig();

}
