/*
 * Defines a company detail record with four nested parts (basic info, a viewpoint list, a manager
 * list and a fund analysis block) and makes the whole tree Parcelable so it can pass through an
 * Android Parcel. Each class writes its fields in a fixed order in writeToParcel, and its CREATOR
 * reads them back in that same order. Nullable nested objects get an int presence flag, and lists
 * get a flag followed by a size. The parent hands the same Parcel to each child's writeToParcel
 * and to each child's CREATOR, so every class's write order and read order must stay matched.
 */
package com.evlavo.fund.simu.entity

import android.os.Parcel
import android.os.Parcelable

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody

/**
 * All properties are nullable, and Parcel.writeString and readString carry null themselves, so a
 * null string field round-trips as null with no extra flag.
 */
data class CompanyDetail(
        /**
         * 公司全称
         */
        val gsqc: String?,
        /**
         * 公司简称
         */
        val gsjc: String?,

        /**
         * 公司代码
         */
        val gsdm: String?,
        /**
         * 简介
         */
        val summary: String?,
        /**
         * 问题数量
         */
        val questionNum: String?,
        /**
         * 讨论数量
         */
        val discussionCount: String?,
        val qjjjUrl: String?,
        /**
         * 私募旗下基金代码
         */
        val zyjjdm: String?,
        /**
         * 私募旗下基金简称
         */
        val zyjjjc: String?,
        /**
         * 私募旗下基金净值
         */
        val zyjjjjjz: String?,
        /**
         * 私募旗下基金业绩
         */
        val zyjjhb1n: String?,
        /**
         * 打包基金h5地址
         */
        val dbjjH5Url: String?,
        val hmdp: String?,
        /**
         * 基本信息
         */
        val jbxx: Jbxx?,
        /**
         * 观点列表
         */
        val scgd: ArrayList<Scgd>?,
        /**
         * 核心团队
         */
        val managerList: ArrayList<Manager>?,
        /**
         * 旗下基金分析
         */
        val qxjjfx: Qxjjfx?

) : AbsNormalBody(), Parcelable {
    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is a wire contract with createFromParcel below: thirteen strings, then jbxx,
     * scgd, managerList and qxjjfx. Inserting or reordering a write without changing the reader
     * the same way shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(gsqc)
            writeString(gsjc)
            writeString(gsdm)
            writeString(summary)
            writeString(questionNum)
            writeString(discussionCount)
            writeString(qjjjUrl)
            writeString(zyjjdm)
            writeString(zyjjjc)
            writeString(zyjjjjjz)
            writeString(zyjjhb1n)
            writeString(dbjjH5Url)
            writeString(hmdp)

            // A null jbxx writes only the int 0, and the reader then skips Jbxx.CREATOR. Writing 1
            // tells the reader that a full Jbxx block follows.
            if (jbxx != null) {
                writeInt(1)
                jbxx.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

            // The list layout is flag, size, elements. Two viewpoints write 1, 2, then two Scgd
            // blocks. An empty list writes 1, 0 and reads back as an empty list, which stays
            // distinct from null (written as a lone 0).
            if (scgd != null) {
                writeInt(1)
                writeInt(scgd.size)
                scgd.forEach {
                    // Each element receives flags 0 rather than the outer flags value.
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }


            // The managers use the same flag, size, elements layout, placed right after the scgd
            // block.
            if (managerList != null) {
                writeInt(1)
                writeInt(managerList.size)
                managerList.forEach {
                    it.writeToParcel(this, 0)
                }
            } else {
                writeInt(0)
            }

            // qxjjfx is written last, and its own optional chart list sits inside its block.
            if (qxjjfx != null) {
                writeInt(1)
                qxjjfx.writeToParcel(this, 0)
            } else {
                writeInt(0)
            }

        }
    }

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that the
     * Parcelable framework looks up by name.
     */
    companion object CREATOR : Parcelable.Creator<CompanyDetail> {
        /**
         * Kotlin evaluates named arguments in the order written at the call site, so this list
         * must follow the write order exactly. Its position in the list decides which parcel value
         * a property receives, whatever its name.
         */
        override fun createFromParcel(source: Parcel) = CompanyDetail(
                gsqc = source.readString(),
                gsjc = source.readString(),
                gsdm = source.readString(),
                summary = source.readString(),
                questionNum = source.readString(),
                discussionCount = source.readString(),
                qjjjUrl = source.readString(),
                zyjjdm = source.readString(),
                zyjjjc = source.readString(),
                zyjjjjjz = source.readString(),
                zyjjhb1n = source.readString(),
                dbjjH5Url = source.readString(),
                hmdp = source.readString(),
                jbxx = if (source.readInt() != 0) Jbxx.CREATOR.createFromParcel(source) else null,
                scgd = if (source.readInt() != 0) {
                    // The size is read only after a nonzero flag. It serves as both the initial
                    // capacity and the repeat count, so a count of 0 gives an empty list.
                    val count = source.readInt()
                    ArrayList<Scgd>(count).apply {
                        repeat(count) {
                            add(Scgd.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,
                managerList = if (source.readInt() != 0) {
                    // Same pattern as scgd. Each Manager.CREATOR call consumes exactly the seven
                    // strings that Manager.writeToParcel wrote.
                    val count = source.readInt()
                    ArrayList<Manager>(count).apply {
                        repeat(count) {
                            add(Manager.CREATOR.createFromParcel(source))
                        }
                    }
                } else null,

                qxjjfx = if (source.readInt() != 0) Qxjjfx.CREATOR.createFromParcel(source) else null

        )

        /**
         * newArray returns an array of nulls of the given size; the framework fills it.
         */
        override fun newArray(size: Int): Array<CompanyDetail?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Manager serializes seven strings with no presence flags, because every field is a String.
     */
    data class Manager(
            /**
             * 头像地址
             */
            val iconUrl: String?,

            /**
             * 名称
             */
            val name: String?,

            /**
             * 基金经理代码
             */
            val jldm: String?,

            /**
             * 评分
             */
            val hmpf: String?,

            val sfhx: String?,

            /**
             * 核心基金经理年限
             */
            val rsmnx: String?,

            /**
             * 核心基金经理回报
             */
            val rsmhb: String?

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order must match the Manager constructor call in createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(iconUrl)
                writeString(name)
                writeString(jldm)
                writeString(hmpf)
                writeString(sfhx)
                writeString(rsmnx)
                writeString(rsmhb)
            }
        }


        /**
         * The reader consumes seven strings in the same sequence as the writer.
         */
        companion object CREATOR : Parcelable.Creator<Manager> {
            override fun createFromParcel(source: Parcel) = Manager(
                    iconUrl = source.readString(),
                    name = source.readString(),
                    jldm = source.readString(),
                    hmpf = source.readString(),
                    sfhx = source.readString(),
                    rsmnx = source.readString(),
                    rsmhb = source.readString()
            )

            override fun newArray(size: Int): Array<Manager?> {
                return arrayOfNulls(size)
            }

        }

    }


    /**
     * Qxjjfx is three strings followed by an optional list of FxsyChartData.Item, which writes and
     * reads itself through its own Parcelable methods.
     */
    data class Qxjjfx(
            /**
             * 年化收益平均
             */
            val nhsylAvg: String?,
            /**
             * 年化波动率平均
             */
            val nhbdlAvg: String?,
            /**
             * 描述
             */
            val text: String?,
            val fxsyList: ArrayList<FxsyChartData.Item>?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(nhsylAvg)
                writeString(nhbdlAvg)
                writeString(text)

                // The layout is the same as the parent's lists: 0 for null, or 1, the size, then
                // each item.
                if (fxsyList != null) {
                    writeInt(1)
                    writeInt(fxsyList.size)
                    fxsyList.forEach {
                        it.writeToParcel(this, 0)
                    }
                } else {
                    writeInt(0)
                }

            }
        }


        companion object CREATOR : Parcelable.Creator<Qxjjfx> {
            override fun createFromParcel(source: Parcel) = Qxjjfx(
                    nhsylAvg = source.readString(),
                    nhbdlAvg = source.readString(),
                    text = source.readString(),
                    fxsyList = if (source.readInt() != 0) {
                        // A count of 3 reads three Item blocks in a row from the shared parcel,
                        // leaving it positioned for whatever the parent reads next.
                        val count = source.readInt()
                        ArrayList<FxsyChartData.Item>(count).apply {
                            repeat(count) {
                                add(FxsyChartData.Item.CREATOR.createFromParcel(source))
                            }
                        }
                    } else null
            )

            /**
             * newArray returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Qxjjfx?> {
                return arrayOfNulls(size)
            }

        }
    }


    /**
     * Jbxx is eight strings written and read in one fixed order, with no presence flags.
     */
    data class Jbxx(
            /**
             * 成立日期(如：2012-10-12)
             */
            val clrq: String?,
            /**
             * 法人代表
             */
            val frdb: String?,
            /**
             * 注册资本
             */
            val zczb: String?,
            val qxjl: String?,
            val gljj: String?,
            val cxjj: String?,
            /**
             * 备案号码(如：P1000027)
             */
            val bahm: String?,
            /**
             * 管理规模
             */
            val glgm: String?

    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order clrq through glgm must match the constructor arguments in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(clrq)
                writeString(frdb)
                writeString(zczb)
                writeString(qxjl)
                writeString(gljj)
                writeString(cxjj)
                writeString(bahm)
                writeString(glgm)
            }
        }


        /**
         * Reads the eight strings back in the same sequence they were written.
         */
        companion object CREATOR : Parcelable.Creator<Jbxx> {
            override fun createFromParcel(source: Parcel) = Jbxx(
                    clrq = source.readString(),
                    frdb = source.readString(),
                    zczb = source.readString(),
                    qxjl = source.readString(),
                    gljj = source.readString(),
                    cxjj = source.readString(),
                    bahm = source.readString(),
                    glgm = source.readString()
            )

            override fun newArray(size: Int): Array<Jbxx?> {
                return arrayOfNulls(size)
            }

        }

    }


    /**
     * Scgd is five strings. The parent writes a list of them back to back after the size, with no
     * separator between items.
     */
    data class Scgd(
            /**
             * 时间
             */
            val time: String?,
            /**
             * 标题
             */
            val title: String?,
            /**
             * 内容类型
             */
            val contentType: String?,
            /**
             * 内容地址
             */
            val contentUrl: String?,
            /**
             * 内容简介
             */
            val summary: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the Scgd argument order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(time)
                writeString(title)
                writeString(contentType)
                writeString(contentUrl)
                writeString(summary)
            }
        }

        companion object CREATOR : Parcelable.Creator<Scgd> {
            override fun createFromParcel(source: Parcel) = Scgd(
                    time = source.readString(),
                    title = source.readString(),
                    contentType = source.readString(),
                    contentUrl = source.readString(),
                    summary = source.readString()
            )

            /**
             * newArray returns a null-filled array of the requested size for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<Scgd?> {
                return arrayOfNulls(size)
            }

        }

    }


}
