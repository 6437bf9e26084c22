/*
 * Plain holder for one video's id, title, size, file path and duration, set and read through
 * public fields.
 */
package com.cymetix.easemob.chatuidemo.domain;

/**
 * 视频元素类
 */
public class VideoEntity {
   
  public int ID;
  public String title;
  public int size;
  public String filePath;
  public int duration;
}
