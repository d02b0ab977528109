/*
 * Stores a list of integers as one serialized object in the app's private file storage, opened
 * through the activity given to the constructor, and reads it back. Streams are closed by
 * try-with-resources.
 */
package jp.co.rennetix.archives.greatseasp.fanction;

import android.app.Activity;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class LocalFileManager {
	private Activity m_activity = null;
	
	public LocalFileManager(Activity activity) {
		m_activity = activity;
	}
	
	/**
	 * Returns 0 when the list is written, -1 when writing fails. MODE_PRIVATE replaces any
	 * existing file.
	 */
	public int Save(List<Integer> list, String fileName){
		try(FileOutputStream outFile = m_activity.openFileOutput(
					fileName, Activity.MODE_PRIVATE);
			ObjectOutputStream outObject = new ObjectOutputStream(outFile)){
			outObject.writeObject(list);
		}catch(FileNotFoundException e) {
			return -1;
		}catch (IOException e) {
			return -1;
		}
		return 0;
	}
	
	/**
	 * A missing, corrupt or unreadable file, or an unknown class, each yields the new empty list.
	 * Callers therefore cannot tell absence from failure.
	 */
	public List<Integer> Load(String fileName){
		List<Integer> list = new ArrayList<Integer>();
		try(FileInputStream inFile = m_activity.openFileInput(fileName);
			ObjectInputStream inObject = new ObjectInputStream(inFile)){
			// The cast is unchecked, so a stored object of another type is not caught by the
			// handlers below.
			list = (ArrayList<Integer>) inObject.readObject();
			return list;
		}catch (FileNotFoundException e) {
			return list;
		}catch (StreamCorruptedException e) {
			return list;
		}catch (IOException e) {
			return list;
		}catch (ClassNotFoundException e) {
			return list;
		}
	}

	
}
