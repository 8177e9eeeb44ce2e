/*
 * Immutable settings read once by TagentManager.prepare and copied from a Builder. Callers set the
 * Builder's public strings, while retention, cache size and flush interval keep package-private
 * defaults. The public constructor ignores its byte argument and only delegates. toString serves
 * debug logging and omits the app name, channel and user id.
 */
package com.elsavia.tagent;

import java.util.concurrent.TimeUnit;

// 上传配置
public final class UploadConfig {

  // 本地保留时间，保留时间内未上传成功的 Tagent 统计数据会一直尝试重新上传
  // 过期之后将会删除对应的 Tagent 统计文件
  final long retentionTime;

  // 请求上传的 host
  final String requestHost;

  // SDK 版本号
  final String sdkVersion;

  // 产品 Id
  final String appId;

  // 产品名
  final String appName;

  // 产品发布渠道标记
  final String appChannel;

  // 用户 Id
  final String userId;

  // 本地 Tagent 统计数据缓存大小，超过则会触发存储到文件操作
  final int cacheSize;

  // 缓冲数据定时清理时间
  final long flushInterval;

  // Tagent 配置私有构造器
  private UploadConfig(Builder builder) {
    // Each field is copied once at construction, so later changes to the Builder do not affect a
    // built config.
    retentionTime = builder.retentionTime;
    requestHost = builder.requestHost;
    sdkVersion = builder.sdkVersion;
    appId = builder.appId;
    appName = builder.appName;
    appChannel = builder.appChannel;
    userId = builder.userId;
    cacheSize = builder.cacheSize;
    flushInterval = builder.flushInterval;
  }

  // 供外部使用 Builder 构建配置的公开构造器
  public UploadConfig(Builder builder, byte unused) {
    this(builder);
  }


  public final static class Builder {
    /**
     * Measured in seconds: three days gives 259200.
     */
    long retentionTime = TimeUnit.DAYS.toSeconds(3);
    /**
     * Compared with the number of distinct event keys in EventCache, not with the total event
     * count.
     */
    int cacheSize = 5;
    /**
     * Measured in seconds and turned into milliseconds when the delayed flush is posted.
     */
    long flushInterval = 15;

    public String requestHost;
    public String sdkVersion;
    public String appId;
    public String appName;
    public String appChannel;
    public String userId;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[").append("retention time ").append(retentionTime)
      .append(", ").append("request host ").append(requestHost)
      .append(", ").append("sdk version ").append(sdkVersion)
      .append(", ").append("app id ").append(appId)
      .append(", ").append("cache size ").append(cacheSize)
      .append(", ").append("flush interval ").append(flushInterval).append("]");
    return sb.toString();
  }
}
