/*
 * Wraps a native audio-editing engine: a single static instance is created when the class
 * initializes, and its constructor loads the native library gtaudioeditor-lib. The remaining
 * methods are native instance methods implemented in that library, so none can be called before
 * some instance exists and the library has loaded. Project, playback, undo and redo, command,
 * clipboard, drawing, import and engine-query calls all go through such an object.
 */
package com.garnerex.library.android.gtaudioeditorlibrary;

public class JGTBraveVelLib {
	
	/**
	 * Created eagerly during class initialization, so the first use of the class loads the
	 * library, and a load failure surfaces there.
	 */
	public static final JGTBraveVelLib instance = new JGTBraveVelLib();

	public static JGTBraveVelLib getInstance() {
		return instance;
	}
	
	/**
	 * The constructor is public, so further instances can be made; each repeats the loadLibrary
	 * call.
	 */
	public JGTBraveVelLib() {
        // Load the core library.
        System.loadLibrary("gtaudioeditor-lib");
    }
	
	public native int ClearProject(String str_Projdir);//if success, clear all files under this project
	public native int SaveToAudioFile(String str_filepath); //save time banner all content to a audiofile
	public native int SaveSelectedToAudioFile(String str_filepath,long start_uts,long end_uts);
	public native long GetAudioFileTotalSamples(String filePath);
	public native double GetAudioFileDuration(String filePath);
	
	public native int Play(long uts_start, long uts_end);//return error id, 0 correctly
	public native int StopPlay(boolean bPause); //return error id, 0 correctly
	
	public native boolean IsEnableUndo();
	public native int Undo();
	public native boolean IsEnableRedo();
	public native int Redo();
	
	public native int RunCommand0(String command_name,String param_str,int selectionStatus, long select_start_sample_pos, long select_end_sample_pos);
	public native int RunCommand1S(String command_name,String param_str,int selectionStatus, long select_start_sample_pos, long select_end_sample_pos,String param_in_str);
	public native int RunCommand1D(String command_name,String param_str,int selectionStatus, long select_start_sample_pos, long select_end_sample_pos,double param);
	public native int RunCommand4SIII(String command_name,String str_temp_projname,String str_audiofile_path, int new_channels_count, long new_sample_rate, long new_channels_mask, String str_undo_info, int selectionStatus, int select_start_sample_pos, int select_end_sample_pos);
	
	public native boolean IsEnablePaste(String clipboard_name);
	public native double GetClipboardAudioDuration(String clipboard_name);
	
	public native int GetDrawData(double[] out_warray,int width,double[] out_harray,int height);
	
	public native int RegisterGT(String GTProductID,String GTOrderID);
	
	public native boolean IsFileUsedInProject(String path);
	
	public native int ImportAudioFile(String full_au_path,String desDir);
	
	//获取引擎采样率
	public native int GetEditorInnerSampleRate();
	
	//获取时间线全部波形数据，每个声道采样数
	public native long GetEditorSamplesPerChannel();
}
