/*
 * Helpers for reading and writing files relative to the external storage root, and for fetching
 * HTTP content. Every file method puts SDPATH, set once in the constructor, in front of its path.
 * downFile connects the parts: it derives a folder and name from the URL, opens a stream through
 * getInputStreamFromUrl, and hands that stream to a write2SD method, which creates the directory
 * first. URLs containing .html, .js or .css are rewritten line by line as UTF-8 text, and anything
 * else is copied as raw bytes.
 */
package com.sybevio.app.sdk.framework;

import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public class FileUtils {  
    /**
     * Storage root ending in '/'; it stays null when external storage is not mounted at
     * construction time.
     */
    private String SDPATH;  
  
    public String getSDPATH() {  
        return SDPATH;  
    }  
    public FileUtils() {  
        //得到当前外部存储设备的目录  
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SDPATH = Environment.getExternalStorageDirectory() + "/";  
        }
    }   
  
    /** 
     * 在SD卡上创建文件 
     *  
     * @throws IOException 
     */  
    public File creatSDFile(String fileName) throws IOException {  
        // If the file already exists, createNewFile leaves it as it is and that file is returned.
        // Parent directories must already exist, which is why callers run creatSDDir first.
        File file = new File(SDPATH + fileName);  
        file.createNewFile();  
        return file;  
    }  
  
    /** 
     * 在SD卡上创建目录 
     *  
     * @param dirName 
     */  
    public File creatSDDir(String dirName) {  
        File dir = new File(SDPATH + dirName);  
        // mkdirs also creates any missing parents, and the File is returned whether or not
        // anything was created.
        dir.mkdirs();  
        return dir;  
    }  
  
    /** 
     * 删除SD卡上的文件 
     *  
     * @param fileName 
     */  
    public void removeSDFile(String fileName) {
        try {
            File file = new File(SDPATH + fileName);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }  
  
    /** 
     * 判断SD卡上的文件夹是否存在 
     */  
    public boolean isFileExist(String fileName) {  
        File file = new File(SDPATH + fileName);  
        return file.exists();  
    }

    /**
     * Returns null when the file is absent or a read error occurs. Each byte is appended as one
     * char, so multi-byte UTF-8 text is not decoded.
     */
    public String readSDFile(String fileName){
        File file = new File(SDPATH + fileName);
        if(!file.exists()){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        try (FileInputStream fis = new FileInputStream(file)) {
            int l;
            while ((l = fis.read()) != -1) {
                sb.append((char) l);
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return sb.toString();
    }
/**
 * Returns 0 for a missing file, otherwise the modification time in milliseconds since the epoch.
 */
public Long getLastTime(String fileName){
        File file = new File(SDPATH + fileName);
        if(!file.exists()){
            return 0L;
        }
        return file.lastModified();

    }
    /**
     * Copies the stream to SDPATH + path + fileName in 4 KB chunks, after creating the directory.
     * The input stream is left open for the caller, and errors are logged and then rethrown.
     */
    public void write2SDFromInput(String path,String fileName,InputStream input) throws IOException {
        OutputStream output = null;
        /** 
         * 创建根目录 
         */
        try{
            creatSDDir(path);
            File file = creatSDFile(path + fileName);
            Log.i("writeFile",file.getAbsolutePath());
            output = new FileOutputStream(file);
            byte[] buffer = new byte[4 * 1024];// 每次存储 4K
            int len;
            while((len = input.read(buffer))!=-1){
                output.write(buffer, 0, len);   //写入到SD卡
            }

            output.flush();
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{
            try{
                // Close errors are only logged, so they don't replace the exception already being
                // rethrown.
                output.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Re-encodes a UTF-8 stream as text: it writes a byte-order mark first, then each line
     * followed by '\n', so \r\n line endings become \n.
     */
    public void write2SDFromString(String path,String fileName,InputStream input) throws IOException {
        FileWriter writer = null;
        /**
         * 创建根目录
         */
        try{
            creatSDDir(path);
            writer = new FileWriter(SDPATH + path + fileName);
            String str = "";
              BufferedReader in= new BufferedReader(new InputStreamReader(input,"UTF-8"));
            writer.write(0xFEFF);
             while ((str = in.readLine()) != null) {
                writer.write(str + "\n");
            }
            writer.flush();
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }finally{
            try{
                writer.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
   /**
    * Overwrites SDPATH + fileName with the given text. Errors are logged and swallowed, so callers
    * get no failure signal.
    */
   public void write2SDFromString(String fileName,String input){
        FileWriter writer = null;
        try{
            writer = new FileWriter(SDPATH + fileName);
            writer.write(input);
            writer.flush();
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                writer.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
 /**
  * Passing empty path and name makes the three-argument downFile derive both from the URL.
  */
 public  int downFile(String urlStr){  
  /** 
   * 文件为空，则设文件名为磁盘根目录的 9133文件夹 
   */  
    return downFile(urlStr,"","");
  
}  
  

    /**
     * Returns 0 once the file is written and -1 on any failure; in both cases the download stream
     * is closed in finally.
     */
    public  int downFile(String urlStr,String path,String fileName){
        InputStream inputStream = null;
        try{
            if(path == "" || fileName == ""){
                String tmpUrl = urlStr.split("\\?")[0].split("#")[0];
                String[] urlPart = tmpUrl.split("/");
                String tmpServerUrl = urlPart[2];
                fileName = urlPart[urlPart.length-1];
                path = "9133" + tmpUrl.replace("http://" + tmpServerUrl,"").replace(fileName,"");
                Log.i("downFile",path+"|"+fileName);
            }

            inputStream = getInputStreamFromUrl(urlStr);
            Log.i("downFile","finish download ,save file..."+path+"|"+fileName);
            // The check matches these extensions anywhere in the URL, including the query string.
            if((urlStr.indexOf(".html") != -1) || (urlStr.indexOf(".js") != -1)||(urlStr.indexOf(".css") != -1)){
                write2SDFromString(path, fileName,inputStream);
            }else{
                write2SDFromInput(path,fileName, inputStream);
            }

            return 0;
        }catch(Exception e){
            e.printStackTrace();
            return -1;
        }finally{
            try{
                inputStream.close();
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }
 /**
  * Requests only the first and last byte through a Range header, then closes the stream at once.
  * Any failure is ignored.
  */
 public void testDown(String urlStr)
 {	 Map<String,String> header = new HashMap<String,String>();
 header.put("Range", "bytes=0-0,-1");
  try{
	  getInputStreamFromUrl(urlStr,"",header).close();
  }catch(Exception e){
	  
  }
  
 }
 public InputStream getInputStreamFromUrl(String urlStr) throws Exception {
     return getInputStreamFromUrl(urlStr,"",null);
 }
 
 public InputStream getInputStreamFromUrl(String urlStr,String postParams) throws Exception {
     return getInputStreamFromUrl(urlStr,postParams,null);
 }
  
 /**
  * Sends a GET when postParams is empty; otherwise it sends a POST with the params as the body,
  * encoded in the platform default charset. It returns the response body, wrapped in a
  * GZIPInputStream when the server reports gzip. The caller must close the stream. postParams must
  * not be null.
  */
 public InputStream getInputStreamFromUrl(String urlStr,String postParams,Map<String,String> header) throws Exception{
     //反馈一下地址，去掉#以后的部分 如#hx_theme_lm
     String s = urlStr.split("#")[0];
     URL downUrl = new URL(s);  
     // 打开连接  
     HttpURLConnection http = (HttpURLConnection) downUrl.openConnection();
     //设置超时为5秒  
     http.setConnectTimeout(5*1000);
     http.setRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");  
     http.setRequestProperty("Accept-Encoding","gzip,deflate");
     http.setRequestProperty("Charset", "UTF-8");  
     http.setRequestProperty("Connection", "Keep-Alive");
     // This is a JVM-wide property, so it affects every later HttpURLConnection in the process.
     System.setProperty("http.keepAlive", "true");
     // Caller headers are set after the defaults, so they override any default with the same name.
     if(header != null){
         for(String key : header.keySet()){
             http.setRequestProperty(key,header.get(key));
         }
     }
     //设置请求方式  
     if(postParams.equals(""))
    	 http.setRequestMethod("GET");  
     else{
    	 http.setRequestMethod("POST"); 
    	 http.setDoOutput(true);
    	 http.getOutputStream().write(postParams.getBytes());
    	 http.getOutputStream().flush();
    	 http.getOutputStream().close();
     }
     //连接远程地址  
     try{
            http.connect();

     }catch (SocketTimeoutException e){
         // A connect timeout surfaces as a RuntimeException with no message or cause.
         throw  new RuntimeException();
     }
     InputStream result = http.getInputStream();
     // Content-Encoding is matched case-insensitively, so "GZIP" and "x-gzip" also trigger
     // unwrapping.
     if(http.getHeaderField("Content-Encoding") != null && http.getHeaderField("Content-Encoding").toLowerCase().indexOf("gzip")>-1){
         Log.d("getInputStreamFromUrl","got gzip stream");
         result = new GZIPInputStream(http.getInputStream());
     }
     return result;
 }
    public String getStringFromUrl(String urlStr) throws Exception {
        return getStringFromUrl(urlStr,"");
    }


    /**
     * Reads the whole response as UTF-8, ends every line with '\n' (including the last one), and
     * closes the stream.
     */
    public String getStringFromUrl(String urlStr,String postParams) throws Exception{
        InputStream input = getInputStreamFromUrl(urlStr,postParams);
        String str = "";
        StringBuilder sb = new StringBuilder();
        try (BufferedReader in= new BufferedReader(new InputStreamReader(input,"UTF-8"))) {
            while ((str = in.readLine()) != null) {
                sb.append(str + "\n");
            }
        }
        return sb.toString();
    }


}
