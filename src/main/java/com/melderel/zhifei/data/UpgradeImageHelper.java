/*
 * Drives a sector-by-sector image upgrade through a caller-supplied characteristic writer. Once
 * the device acknowledges the begin command, the file is read in 4096-byte sectors of 256
 * sixteen-byte packets, and a checksum query is sent for each sector. The device's checksum reply
 * decides whether that sector's packets are sent or skipped. Packets are chained: each reported
 * write of a 0x3e packet triggers the next, and after the last packet the checksum query is
 * repeated. Commands, but not packets, are resent by a Handler task on timeout until a limit is
 * reached, and then the upgrade fails.
 */
package com.melderel.zhifei.data;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.melderel.util.util.ConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A helper util class used to upgrade the band image
 */

public class UpgradeImageHelper {
    private String TAG ="UpgradeImageHelper";
    //单例
    private static UpgradeImageHelper instance;
    /**
     * Lazily creates the single shared instance. All upgrade state lives in its fields, and the
     * isUpgrading flag stops a second upgrade from starting while one runs.
     */
    public static UpgradeImageHelper getInstance(){
        if(instance == null){
            synchronized (UpgradeImageHelper.class){
                if(instance == null){
                    instance = new UpgradeImageHelper();
                }
            }
        }
        return instance;
    }

    //回调
    private UpgradeImageCallBack ulb;

    //上下文
    private Context context;

    //升级包文件地址
    private String imgFilePath;

    /**
     * Sector being processed, zero-based. It is set to -1 just before the first increment so that
     * the first sector is 0.
     */
    private int currentIndex = 0;
    /**
     * Position of the next packet in blocks to send. It equals blocks.size() once the whole sector
     * has gone out.
     */
    private int blockIndex = 0;
    /**
     * Sum of the unsigned bytes of the current sector, with each missing padding byte counted as
     * 0xFF. It is compared against the device's reported checksum.
     */
    private int curChecksum=0;
    /**
     * Number of 4096-byte sectors in the file, rounded up. It is a sector count, not a byte count.
     */
    private long fileSize = 0;
    private boolean readEnd = false;
    private InputStream is;
    /**
     * Holds the current sector's 20-byte packets, at most 256 of them.
     */
    private List<byte[]> blocks = new ArrayList<>(256);
    /**
     * Read buffer reused for every packet. It is zero-filled past the data on the final short
     * read.
     */
    private byte[] buffer = new byte[16];
    private Handler handler;

    /**
     * The last command written, replayed by repeatTask on timeout.
     */
    private byte[] repeatBytes = new byte[0];
    private int resendTimes = 0;
    /**
     * Milliseconds between a command write and its resend, measured on SystemClock.uptimeMillis.
     */
    private int delayTime = 2000;
    private int maxResendTimes = 3;
    private Runnable repeatTask;
    /**
     * Uptime at which repeatTask may resend. A value of 0 means no resend is pending. It is read
     * and written under this object's lock.
     */
    private long resendAt = 0;

    private boolean isUpgrading = false;

    /**
     * A single worker thread, so device replies are handled one at a time in submission order.
     */
    private final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * 去调用写特征方法回调类
     */
    public interface UpgradeImageCallBack{
        void writeRXCharacteristic(byte[] value,boolean delayRepeatTask);
        void updateVersionNumber(byte[] value);
        void UpgradeImageProgress(int progress);
        void updateFail();
        void updateSucceed();
    }

    /**
     * 初始化函数
     */
    public void setup(Context context ,UpgradeImageCallBack ulb){
        this.ulb = ulb;
        this.context = context;
        // new Handler() binds to the calling thread's Looper, so setup must run on a thread that
        // has one. repeatTask later runs on that thread.
        handler = new Handler();
    }

    /**
     * 设置升级包文件地址
     */
    public void setImgFilePath(String imgFilePath){
        this.imgFilePath = imgFilePath;
    }

    public void setSendTimeOut(int timeOut){
        this.delayTime = timeOut ;
    }

    public void setMaxResendTimes(int maxTimes) {
        this.maxResendTimes = maxTimes;
    }

    /**
     * 获取升级包版本号
     */
    public void getUpgradeImageVersions(){
        // repeatTask is only built in resetEnvironment, so if this runs before any
        // startUpgradeImage, no resend is scheduled.
        writeCharacteristic(getVersions());
    }

    /**
     * 开始升级
     */
    public void startUpgradeImage(){
        if(TextUtils.isEmpty(imgFilePath)){
            Toast.makeText(context,"Please select the upgrade file",Toast.LENGTH_SHORT).show();
            Log.d(TAG,"fw duf file path is empty");
            ulb.updateFail();
            return;
        }
        if(isUpgrading){
            Toast.makeText(context,"Upgrading",Toast.LENGTH_SHORT).show();
            Log.d(TAG, "Upgrading");
            return;
        }
        isUpgrading = true;
        // Closes any open file and builds a fresh repeatTask before the begin command is written
        // with resend.
        resetEnvironment();
        writeCharacteristic(beginUpdate());
    }

    public boolean isUpgrading() {
        return isUpgrading;
    }

    /**
     * 去处理升级包返回数据 位于异步线程
     * @param value 手环返回的数据
     */
    public void doOnCharacteristicChanged(byte[] value) {
        // Replies shorter than two bytes throw; any exception here during an upgrade ends it as
        // failed.
        executor.execute(() -> {
            Log.d(TAG, "Received " + ConvertUtils.bytes2HexString(value));

            try {
                // Byte 0 is IMAGE_UPDATE (0x3d) for command replies and byte 1 selects the step;
                // every reply cancels the pending resend.
                if(value[0] == BLEconstant.IMAGE_UPDATE &&  value[1]== 0x00){
                    cancelResend();

                    ulb.updateVersionNumber(value);
                }
                else if(value[0] == BLEconstant.IMAGE_UPDATE &&  value[1]== 0x01) {
                    cancelResend();
                    // Pauses the worker for half a second after the begin acknowledgment. Setting
                    // currentIndex to -1 means the increment in getNextSectorCheckSum starts at
                    // sector 0.
                    Thread.sleep(500);
                    currentIndex = -1;
                    getNextSectorCheckSum();

                }
                else if(value[0] == BLEconstant.IMAGE_UPDATE &&  value[1]== 0x02) {
                    cancelResend();

                    // Handles the device's reply to a sector checksum query, whether it comes
                    // before a sector is sent or after it.
                    doCheckSectorChecksum(value);
                }
                else if(value[0] == BLEconstant.IMAGE_UPDATE &&  value[1]== 0x03) {
                    cancelResend();

                    ulb.UpgradeImageProgress(100);

                    ulb.updateSucceed();
                    isUpgrading = false;
                    // Only the file and indexes are reset here. curChecksum is zeroed at the start
                    // of each sector, and resendTimes is already cleared by cancelResend.
                    resetEnvironment();

                }
            }catch (Exception e){
                e.printStackTrace();
                if(isUpgrading){
                    cancelResend();
                    isUpgrading = false;
                    resetEnvironment();
                    ulb.updateFail();
                }
            }
        });
    }

    private synchronized void cancelResend(){
        resendTimes = 0 ;
        resendAt = 0;
        if(repeatTask != null)
            handler.removeCallbacks(repeatTask);
    }

    /**
     * 即将向设备发送数据的时候的回调 正式发送
     * @param value 数据
     */
    public void doOnCharacteristicWrite(byte[] value){
        Log.d(TAG, "Sent " + ConvertUtils.bytes2HexString(value));
        // Only block packets continue the chain. The caller must report every completed write here
        // for the next packet to go out, while command writes trigger nothing.
        if(value[0] == (byte) 0x3e){
            sendBlock();
        }
    }

    private void doCheckSectorChecksum(byte[] value) {

        ulb.UpgradeImageProgress(getUpgradeImageProgress());

        // The device checksum is little-endian in bytes 4..7. On a mismatch, all packets of the
        // sector are sent from position 0. On a match, the device already holds this sector, so
        // the next one is queried without sending data.
        int checksum = BytesToInt(value,4);
        String imgchecksum = String.format(" %02X %02X %02X %02X ",value[4],value[5],value[6],value[7]);
        Log.d(TAG,"fw checksum"+imgchecksum+"，int checksum："+checksum);

        if(checksum!= curChecksum){
            blockIndex = 0;
            sendBlock();
        }
        else{
            getNextSectorCheckSum();
        }
    }

    private void preSendBlock(){
        try {
            if(is == null){
                // The file is opened and fileSize computed on the first sector only. Later sectors
                // continue reading from the same stream.
                initFile();
            }
            blocks.clear();

            // Reads until one full sector of 256 packets (4096 bytes) is collected or the file
            // ends.
            while((blocks.size() < 256) && !readEnd){
                int length = is.read(buffer,0,buffer.length);
                if(length > 0){
                    addReadData(length);
                }
                else {
                    Log.d(TAG, "read end "+length);
                    readEnd = true;
                }
            }

            checkSectorData();
        }catch (IOException ex){
            ex.printStackTrace();
            resetEnvironment();
            // The IllegalStateException reaches the catch in doOnCharacteristicChanged, which ends
            // the upgrade as failed.
            throw new IllegalStateException(ex);
        }
    }

    /**
     * Adds 0xFF0 (16 × 0xFF) for each packet the sector lacks, so the checksum treats the unfilled
     * tail as 0xFF bytes even though those packets are never sent. For example, a last sector of
     * 100 packets adds 156 × 4080 = 636480.
     */
    private void checkSectorData() {
        int space = 256 - blocks.size();
        for(int i = 0;i < space;i++){
            curChecksum += 0xFF0;
        }
    }

    /**
     * A missing file is only logged. is stays null, so the read in preSendBlock throws, and the
     * catch in doOnCharacteristicChanged ends the upgrade.
     */
    private void initFile() {
        try {
            File file = new File(imgFilePath);

            getFileSize(file);

            is = new FileInputStream(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void addReadData(int length) {
        // A short read marks the end of the file. The buffer's tail is zeroed so that leftover
        // bytes from the previous read are neither summed nor sent.
        if(length != buffer.length) {
            Log.d(TAG, "read end " + length);
            readEnd = true;

            for (int i = length; i < buffer.length; i++) {
                buffer[i] = 0x00;
            }
        }

        for(byte b : buffer ){
            curChecksum += convert(b);
        }

        // getData copies the buffer into a new packet, which is why the buffer can be reused on
        // the next read.
        blocks.add(getData(blocks.size(),buffer));
    }

    private void getFileSize(File file) {

        // The result is rounded up to whole sectors: 8192 bytes give 2, and 10000 bytes give 2 + 1
        // = 3.
        if(file.length() % 4096 == 0L){
            fileSize = file.length()/(16 * 256);
        }
        else {
            fileSize = file.length()/(16 * 256) + 1L;
        }
        Log.d(TAG, "read file length "+fileSize);
    }

    private void sendBlock(){
        // Once every packet is written, the sector checksum query is sent again with resend so the
        // device can confirm the sector.
        if(blockIndex == blocks.size()){
            Log.d(TAG,"blockIndex "+blockIndex);
            writeCharacteristic(getSectorChecksum(currentIndex));
        }
        else {
            // Packets are written without a resend timer. The next one is sent only when
            // doOnCharacteristicWrite sees this one written.
            ulb.writeRXCharacteristic(blocks.get(blockIndex),false);

            blockIndex++;
        }
    }

    /**
     * Cancels any pending resend, writes the command, then schedules repeatTask for delayTime
     * later under the lock that repeatTask also takes.
     */
    private void writeCharacteristic(byte[] value){
        cancelResend();

        repeatBytes = value;
        ulb.writeRXCharacteristic(value,true);

        synchronized (this) {
            resendAt = SystemClock.uptimeMillis() + delayTime;
            if(repeatTask != null)
                handler.postAtTime(repeatTask, resendAt);
        }
    }

    /**
     * Moves to the next sector, reads its packets and checksum, then queries the device for that
     * sector.
     */
    private void getNextSectorCheckSum() {

        currentIndex++;
        blockIndex = 0;
        curChecksum = 0;

        preSendBlock();

        if(blocks.size() != 0){
            writeCharacteristic(getSectorChecksum(currentIndex));
        }
        else {
            // Nothing was left to read, so every sector is done and the end command is sent. Its
            // 0x03 reply reports success.
            writeCharacteristic(endUpdate());
        }
    }

    /**
     * Does not touch isUpgrading, curChecksum or resendTimes. Callers set or clear those
     * themselves.
     */
    private void resetEnvironment(){

        if(is != null){
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            is = null;
        }
        readEnd = false;
        currentIndex= 0;
        Log.d(TAG, "resetEnvironment currentIndex "+currentIndex);
        blockIndex =0;
        fileSize = 0;

        // A new task is created on every reset. cancelResend only removes the current instance
        // from the Handler.
        repeatTask = new Runnable() {
            @Override
            public void run() {
                synchronized (UpgradeImageHelper.this) {
                    // Returns when the resend was cancelled (resendAt is 0) or moved later by a
                    // newer write, so a stale post does nothing.
                    if(resendAt == 0 || SystemClock.uptimeMillis() < resendAt)
                        return;
                    Log.d(TAG, "resend bytes "+ConvertUtils.bytes2HexString(repeatBytes));
                    ulb.writeRXCharacteristic(repeatBytes,true);
                    resendTimes ++ ;
                    // With maxResendTimes 3 and delayTime 2000, the command is resent at 2, 4 and
                    // 6 seconds. After the third resend, resendTimes reaches 3 and failure is
                    // reported at once.
                    if(resendTimes < maxResendTimes) {
                        resendAt = SystemClock.uptimeMillis() + delayTime;
                        handler.postAtTime(this, resendAt);
                    }
                    else {
                        resendAt = 0;
                        isUpgrading = false;
                        resetEnvironment();
                        ulb.updateFail();
                        Log.d(TAG, "repeatTask send fail ");
                    }
                }
            }
        };
    }

    /**
     * 转整形
     * @param data 数据
     * @param index 下标
     * @return 结果
     */
    private int BytesToInt(byte[] data, int index)
    {
        // Little-endian read of 4 bytes starting at index. For example, 10 27 00 00 gives 0x2710,
        // which is 10000.
        int ret = 0;

        ret = convert(data[index]);
        ret |= convert(data[index + 1]) << 8;
        ret |= convert(data[index + 2]) << 16;
        ret |= convert(data[index + 3]) << 24;
        return ret;
    }

    private byte[] getData(int position,byte[] data){
        byte[] value = new byte[20];
        // Packet layout: 0x3e, the sector index, the packet position within the sector (0–255,
        // stored as a byte), 16 data bytes at offsets 3..18, and the checksum at offset 19.
        value[0] = (byte) 0x3e;
        value[1] = (byte) currentIndex;
        value[2] = (byte) position;

        System.arraycopy(data,0,value,3,16);
        // The last slot is still zero when the checksum is computed, so only bytes 0..18
        // contribute to it.
        value[value.length-1] = getCheckSum(value);

        Log.d("getData", "data "+ConvertUtils.bytes2HexString(value));

        return value;
    }
    private byte[] getVersions(){
        byte [] value = new byte[20];
        value[0] = (byte) BLEconstant.IMAGE_UPDATE;
        value[value.length-1] = getCheckSum(value);
        return value;
    }

    private byte[] beginUpdate(){
        byte [] value = new byte[20];
        value[0] = (byte) BLEconstant.IMAGE_UPDATE;
        value[1] = 0x01;
        value[value.length-1] = getCheckSum(value);
        return value;
    }

    private byte[] endUpdate(){
        byte [] value = new byte[20];
        value[0] = (byte) BLEconstant.IMAGE_UPDATE;
        value[1] = 0x03;
        value[value.length-1] = getCheckSum(value);
        return value;
    }

    /**
     * Layout: IMAGE_UPDATE, 0x02, the sector count, the sector index, and the checksum
     * little-endian in bytes 4..7. The frame checksum sits at offset 19.
     */
    private byte[] getSectorChecksum(int sectorIndex){
        byte [] value = new byte[20];
        value[0] = (byte) BLEconstant.IMAGE_UPDATE;
        value[1] = 0x02;
        if(fileSize <0 || fileSize>255){
            Log.e(TAG,"Unexpected file size "+fileSize);
        }
        // Yields the same bits as the count's low byte. For example, 200 becomes -56, which is
        // sent as 0xC8.
        value[2] = (byte) (fileSize > 127 ? fileSize - 256 : fileSize);
        value[3] = (byte) sectorIndex;

        byte[] temporary = intToBytes(curChecksum);
        Log.d(TAG, "app checksum "+ConvertUtils.bytes2HexString(temporary)+"，int checksum"+curChecksum+"，index "+sectorIndex);
        System.arraycopy(temporary,0, value,4,4);
        value[value.length-1] = getCheckSum(value);
        return value;
    }

    /**
     * Returns the byte sum of the array, wrapping modulo 256.
     */
    private byte getCheckSum(byte[] buffer){
        byte sum = 0;
        for (byte b : buffer) {
            if (b < 128) {
                sum += b;
            } else
                break;
        }
        return (byte) (sum & 0xff);
    }

    /**
     * Maps a signed byte to the range 0..255. For example, 0xF0 (-16) becomes 240.
     */
    private int convert(byte s){
        int value = s;
        if(value < 0)
            value += 0x100;
        return value;
    }

    private byte[] intToBytes(int value)
    {
        byte[] src = new byte[4];
        src[0] = (byte) (value & 0xFF);
        src[1] = (byte) ((value>>8) & 0xFF);
        src[2] = (byte) ((value>>16) & 0xFF);
        src[3] = (byte) ((value>>24) & 0xFF);
        return src;
    }

    private int getUpgradeImageProgress(){

        // Integer percentage of sectors passed. For example, sector 3 of 12 gives 300 / 12 = 25.
        int progress = (int) ((currentIndex * 100)/fileSize) ;

        Log.d(TAG, "fw checksum SendDate progress"+currentIndex+","+ fileSize+","+progress);
        return progress;
    }

}
