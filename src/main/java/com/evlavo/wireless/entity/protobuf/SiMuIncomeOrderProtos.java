/*
 * Defines two protocol buffer message types for an income order reply: SiMuIncomeOrderInfo holds
 * an optional common.Common header and a list of SiMuIncomeOrderItem entries, and each
 * SiMuIncomeOrderItem holds six optional string fields. A message cannot be changed once built.
 * Outside code creates and parses messages only through the nested Builder, which fills a private
 * result instance and hands it over on build, leaving the builder spent. Parsing reads wire tags
 * in a loop and routes each one to a builder setter, and writeTo and getSerializedSize walk the
 * same fields in field-number order. The outer class's static block builds the file descriptor,
 * and each message's static block forces that step before its default instance is finished.
 */
package com.evlavo.wireless.entity.protobuf;

import com.evlavo.fund.net.entity.proto.CommonProtos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class with a private constructor, so it is never instantiated; it groups the two message
 * types and the descriptor state they share.
 */
public final class SiMuIncomeOrderProtos
{
   private SiMuIncomeOrderProtos()
   {
   }

   /**
    * No extensions are declared for these messages, so nothing is added to the registry.
    */
   public static void registerAllExtensions( ExtensionRegistry extensionregistry )
   {
   }

   /**
    * Reply message: an optional Common header plus an ordered list of items, with a presence flag
    * for the header and unknown fields kept from parsing.
    */
   public static final class SiMuIncomeOrderInfo extends
         GeneratedMessage
   {
      // Use SiMuIncomeOrderInfo.newBuilder() to construct.
      private SiMuIncomeOrderInfo()
      {
         // Gives common_ the default Common instance, so getCommon never returns null even while
         // hasCommon is false.
         initFields();
      }

      /**
       * Leaves common_ null; it is used only for the default instance, whose static block calls
       * initFields afterwards, once the outer class has been initialized.
       */
      private SiMuIncomeOrderInfo( boolean noInit )
      {
      }

      /**
       * Shared empty instance; the builder's mergeFrom compares against it by identity and returns
       * early when given it.
       */
      private static final SiMuIncomeOrderInfo defaultInstance;

      public static SiMuIncomeOrderInfo getDefaultInstance()
      {
         return defaultInstance;
      }

      @Override
      public SiMuIncomeOrderInfo getDefaultInstanceForType()
      {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
         return internal_static_SiMuIncomeOrderInfo_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
         return internal_static_SiMuIncomeOrderInfo_fieldAccessorTable;
      }

      // optional .common.Common common = 1;
      public static final int COMMON_FIELD_NUMBER = 1;
      /**
       * Presence is tracked apart from common_, because common_ holds the default Common even when
       * the field is absent; writeTo and getSerializedSize emit field 1 only when this is true.
       */
      private boolean hasCommon;
      private CommonProtos.Common common_;

      public boolean hasCommon()
      {
         return hasCommon;
      }

      public CommonProtos.Common getCommon()
      {
         return common_ ;
      }

      // repeated .SiMuIncomeOrderItem dataArray = 2;
      public static final int DATAARRAY_FIELD_NUMBER = 2;
      /**
       * Starts as the shared immutable empty list; the builder swaps in an ArrayList on the first
       * add, and buildPartial wraps that list as unmodifiable, so a built message's list cannot be
       * changed through getDataArrayList.
       */
      private List <SiMuIncomeOrderItem> dataArray_ =Collections.emptyList();

      public List <SiMuIncomeOrderItem> getDataArrayList()
      {
         return dataArray_ ;
      }

      /**
       * Counts the entries currently in the list, so this is 0 for a message that never received
       * any field 2 entries.
       */
      public int getDataArrayCount()
      {
         return dataArray_ .size();
      }

      public SiMuIncomeOrderItem getDataArray( int index )
      {
         // The index must lie in 0..count-1; any other value throws IndexOutOfBoundsException from
         // the list.
         return dataArray_ .get( index );
      }

      private void initFields()
      {
         // Called from the no-arg constructor and, for the default instance, from the static
         // block; it sets only common_, because the list field already has its initializer.
         common_ = CommonProtos.Common.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized()
      {
         // Neither message has required fields, so this is always true and the build and
         // buildParsed checks never fail on missing fields.
         return true;
      }

      @Override
      public void writeTo( CodedOutputStream output )
         throws IOException
      {
         // Runs the size pass first, so this message's size and the size of every nested message
         // are cached before writeMessage asks each nested message for its length prefix.
         getSerializedSize();
         if( hasCommon() )
         {
            output.writeMessage( 1, getCommon() );
         }
         // Each item is written as its own field 2 entry in list order, so the parser's case 18
         // rebuilds the list in the same order.
         for( SiMuIncomeOrderItem element : getDataArrayList() )
         {
            output.writeMessage( 2, element );
         }
         // Unknown fields kept from parsing are written after the known ones, so field numbers
         // this class does not know survive a parse and write round trip.
         getUnknownFields().writeTo( output );
      }

      /**
       * A value of -1 means the size has not been computed yet. The cache is never reset, so a
       * message must not change after its size has been taken.
       */
      private int memoizedSerializedSize = -1;

      @Override
      public int getSerializedSize()
      {
         // Returns the cached total on every call after the first.
         int size = memoizedSerializedSize;
         if( size != -1)
         {
            return size;
         }

         size = 0;
         if( hasCommon() )
         {
            // computeMessageSize counts the tag byte, the length prefix and the nested Common's
            // own serialized bytes.
            size += CodedOutputStream.computeMessageSize( 1, getCommon() );
         }
         for( SiMuIncomeOrderItem element : getDataArrayList() )
         {
            // Each item adds its own tag and length prefix. For example, two items of 8 bytes each
            // add (1 + 1 + 8) * 2 = 20 bytes.
            size += CodedOutputStream.computeMessageSize( 2, element );
         }
         size += getUnknownFields().getSerializedSize();
         memoizedSerializedSize = size;
         return size;
      }

      public static SiMuIncomeOrderInfo parseFrom( ByteString data )
         throws InvalidProtocolBufferException
      {
         // Each parse overload merges into a fresh builder and finishes with buildParsed, which
         // reports failure as the checked InvalidProtocolBufferException instead of the unchecked
         // exception that build throws.
         return newBuilder().mergeFrom( data ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( ByteString data, ExtensionRegistryLite extensionregistrylite )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( byte[] data )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( byte[] data, ExtensionRegistryLite extensionregistrylite )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( InputStream input )
         throws IOException
      {
         return newBuilder().mergeFrom( input ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( InputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         return newBuilder().mergeFrom( input, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseDelimitedFrom( InputStream input )
         throws IOException
      {
         SiMuIncomeOrderInfo.Builder builder = newBuilder();
         // mergeDelimitedFrom returns false when the stream ends before a length prefix is read,
         // and in that case this method returns null instead of a message.
         if( builder.mergeDelimitedFrom( input ) )
         {
            return builder.buildParsed();
         }
         else
         {
            return null;
         }
      }

      public static SiMuIncomeOrderInfo parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         SiMuIncomeOrderInfo.Builder builder = newBuilder();
         if( builder.mergeDelimitedFrom( input, extensionregistrylite ) )
         {
            return builder.buildParsed();
         }
         else
         {
            return null;
         }
      }

      public static SiMuIncomeOrderInfo parseFrom( CodedInputStream input )
         throws IOException
      {
         return newBuilder().mergeFrom( input ).buildParsed();
      }

      public static SiMuIncomeOrderInfo parseFrom( CodedInputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         return newBuilder().mergeFrom( input, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderInfo.Builder newBuilder()
      {
         return SiMuIncomeOrderInfo.Builder.create();
      }

      @Override
      public SiMuIncomeOrderInfo.Builder newBuilderForType()
      {
         return newBuilder();
      }

      public static SiMuIncomeOrderInfo.Builder newBuilder( SiMuIncomeOrderInfo prototype )
      {
         // Copies the prototype's present fields, list and unknown fields into a new builder.
         // Passing the default instance gives an empty builder, because mergeFrom returns early
         // for it.
         return newBuilder().mergeFrom( prototype );
      }

      @Override
      public SiMuIncomeOrderInfo.Builder toBuilder()
      {
         // Gives an independent builder seeded from this message; later changes to that builder do
         // not touch this message.
         return newBuilder( this );
      }

      /**
       * Builder for SiMuIncomeOrderInfo
       */
      public static final class Builder extends
            GeneratedMessage.Builder<SiMuIncomeOrderInfo.Builder>
      {
         // Construct using SiMuIncomeOrderInfo.newBuilder()
         private Builder()
         {
         }

         /**
          * The message under construction, which setters write into directly. buildPartial hands
          * it out and sets this field to null, so a builder produces at most one message.
          */
         private SiMuIncomeOrderInfo result;

         private static SiMuIncomeOrderInfo.Builder create()
         {
            SiMuIncomeOrderInfo.Builder builder = new SiMuIncomeOrderInfo.Builder();
            builder.result = new SiMuIncomeOrderInfo();
            return builder;
         }

         @Override
         protected SiMuIncomeOrderInfo internalGetResult()
         {
            return result;
         }

         @Override
         public SiMuIncomeOrderInfo.Builder clear()
         {
            // result is null only after buildPartial, so this rejects reuse of a spent builder.
            if( result == null )
            {
               throw new IllegalStateException( "Cannot call clear() after build()." );
            }
            // A fresh instance resets every field, presence flag and the list in one step.
            result = new SiMuIncomeOrderInfo();
            return this;
         }

         @Override
         public SiMuIncomeOrderInfo.Builder clone()
         {
            // Merging into a new builder copies the items into a new ArrayList, so the clone does
            // not share its list with this builder; the items themselves are shared.
            return SiMuIncomeOrderInfo.Builder.create().mergeFrom( result );
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType()
         {
            return SiMuIncomeOrderInfo.getDescriptor();
         }

         @Override
         public SiMuIncomeOrderInfo getDefaultInstanceForType()
         {
            return SiMuIncomeOrderInfo.getDefaultInstance();
         }

         @Override
         public boolean isInitialized()
         {
            return result.isInitialized();
         }

         @Override
         public SiMuIncomeOrderInfo build()
         {
            // The null check lets a second build fall through to buildPartial, which reports the
            // reuse with its own message.
            if( result != null && !isInitialized() )
            {
               throw newUninitializedMessageException( result );
            }
            return buildPartial();
         }

         private SiMuIncomeOrderInfo buildParsed()
            throws InvalidProtocolBufferException
         {
            if( !isInitialized() )
            {
               throw newUninitializedMessageException( result ).asInvalidProtocolBufferException();
            }
            return buildPartial();
         }

         @Override
         public SiMuIncomeOrderInfo buildPartial()
         {
            if( result == null )
            {
               throw new IllegalStateException( "build() has already been called on this Builder." );
            }
            // Only a list the builder allocated is wrapped. The shared empty list is left
            // untouched, so empty messages keep pointing at that immutable list.
            if( result.dataArray_ != Collections.EMPTY_LIST )
            {
               result.dataArray_ = Collections.unmodifiableList( result.dataArray_ );
            }
            SiMuIncomeOrderInfo returnMe = result;
            // Nulling result passes ownership of the instance to the caller; from then on this
            // builder can no longer be used.
            result = null;
            return returnMe;
         }

         @Override
         public SiMuIncomeOrderInfo.Builder mergeFrom( Message other )
         {
            // Messages of any other type go through the superclass's descriptor-based merge.
            if( other instanceof  SiMuIncomeOrderInfo )
            {
               return mergeFrom( ( SiMuIncomeOrderInfo ) other );
            }
            else
            {
               super.mergeFrom( other );
               return this;
            }
         }

         public SiMuIncomeOrderInfo.Builder mergeFrom( SiMuIncomeOrderInfo other )
         {
            // This is an identity check only. An empty but distinct instance still goes through
            // the checks below, and only its unknown fields would be merged.
            if( other == SiMuIncomeOrderInfo.getDefaultInstance() )
            {
               return this;
            }
            if( other.hasCommon() )
            {
               // Common is merged into any existing value rather than replacing it; see
               // mergeCommon.
               mergeCommon( other.getCommon() );
            }
            // Items are appended after the existing ones, so merging an info with 3 items into a
            // builder holding 2 gives 5 items in that order.
            if( !other.dataArray_ .isEmpty() )
            {
               // Allocates a mutable list when the current one is empty; this replaces the
               // immutable shared empty list, which would reject add.
               if( result.dataArray_.isEmpty() )
               {
                  result.dataArray_ = new ArrayList <SiMuIncomeOrderItem>();
               }
               result.dataArray_.addAll( other.dataArray_ );
            }
            this.mergeUnknownFields( other.getUnknownFields() );
            return this;
         }

         @Override
         public SiMuIncomeOrderInfo.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionregistrylite )
            throws IOException
         {
            // Starts from the unknown fields this builder already holds, so earlier unknown data
            // is kept and new data is added to it.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder( this.getUnknownFields() );
            while( true )
            {
               // Each tag packs the field number and wire type as number * 8 + type.
               // Length-delimited fields use type 2, so field 1 arrives as 10 and field 2 as 18.
               int tag = input.readTag();
               switch( tag )
               {
                  // readTag returns 0 at the end of the input, which ends the message.
                  case 0:
                  {
                     this.setUnknownFields( unknownFields.build() );
                     return this;
                  }
                  default:
                  {
                     // Unrecognized tags are stored as unknown fields. parseUnknownField returns
                     // false on an end-group tag, which also ends this message.
                     if( !parseUnknownField( input, unknownFields, extensionregistrylite, tag ) )
                     {
                        this.setUnknownFields( unknownFields.build() );
                        return this;
                     }
                     break;
                  }
                  case 10:
                  {
                     CommonProtos.Common.Builder subBuilder = CommonProtos.Common.newBuilder();
                     // A repeated occurrence of field 1 is merged into the earlier value,
                     // following protobuf's rule for singular message fields that appear more than
                     // once.
                     if( hasCommon() )
                     {
                        subBuilder.mergeFrom( getCommon() );
                     }
                     input.readMessage( subBuilder, extensionregistrylite );
                     setCommon( subBuilder.buildPartial() );
                     break;
                  }
                  case 18:
                  {
                     // A fresh builder per occurrence means every field 2 entry becomes a new list
                     // element; duplicates are kept.
                     SiMuIncomeOrderItem.Builder subBuilder = SiMuIncomeOrderItem.newBuilder();
                     input.readMessage( subBuilder, extensionregistrylite );
                     addDataArray( subBuilder.buildPartial() );
                     break;
                  }
               }
            }
         }

         // optional .common.Common common = 1;
         public boolean hasCommon()
         {
            return result.hasCommon();
         }

         public CommonProtos.Common getCommon()
         {
            return result.getCommon();
         }

         public SiMuIncomeOrderInfo.Builder setCommon( CommonProtos.Common value )
         {
            // Rejecting null keeps common_ non-null while hasCommon is true, which writeTo and
            // getSerializedSize rely on.
            if( value == null )
            {
               throw new NullPointerException();
            }
            result.hasCommon = true;
            result.common_ = value;
            return this;
         }
         public SiMuIncomeOrderInfo.Builder setCommon( CommonProtos.Common.Builder builderForValue )
         {
            result.hasCommon = true;
            result.common_ = builderForValue.build();
            return this;
         }
         public SiMuIncomeOrderInfo.Builder mergeCommon( CommonProtos.Common value )
         {
            // Merges only when a real value is already present. If the field is absent or still
            // holds the shared default, the incoming value is stored as is, without building a
            // copy.
            if( result.hasCommon() &&
               result.common_ != CommonProtos.Common.getDefaultInstance() )
            {
               result.common_ =
                  CommonProtos.Common.newBuilder( result.common_ ).mergeFrom( value ).buildPartial();
            }
            else
            {
               result.common_ = value;
            }
            // Presence is set even when value is the default Common, so the field is then written
            // as field 1 with no set fields inside.
            result.hasCommon = true;
            return this;
         }

         public SiMuIncomeOrderInfo.Builder clearCommon()
         {
            result.hasCommon = false;
            // Restores the default instance, so getCommon stays non-null after clearing.
            result.common_ = CommonProtos.Common.getDefaultInstance();
            return this;
         }

         // repeated .SiMuIncomeOrderItem dataArray = 2;
         public List <SiMuIncomeOrderItem> getDataArrayList()
         {
            // Returns a read-only view of the list the builder holds right now. A view taken
            // before the builder swaps in a new list, on the first add or on clearDataArray, keeps
            // showing the old list.
            return Collections.unmodifiableList( result.dataArray_ );
         }

         public int getDataArrayCount()
         {
            return result.getDataArrayCount();
         }

         public SiMuIncomeOrderItem getDataArray( int index )
         {
            return result.getDataArray( index );
         }
         public SiMuIncomeOrderInfo.Builder setDataArray( int index, SiMuIncomeOrderItem value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // Only replaces an element that already exists; the index must be in 0..count-1.
            result.dataArray_.set( index, value );
            return this;
         }
         public SiMuIncomeOrderInfo.Builder setDataArray( int index, SiMuIncomeOrderItem.Builder builderForValue )
         {
            result.dataArray_.set( index, builderForValue.build() );
            return this;
         }
         public SiMuIncomeOrderInfo.Builder addDataArray( SiMuIncomeOrderItem value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // An empty list is replaced before the first add, so the shared immutable empty list
            // is never written to.
            if( result.dataArray_.isEmpty() )
            {
               result.dataArray_ = new ArrayList <SiMuIncomeOrderItem>();
            }
            result.dataArray_.add( value );
            return this;
         }

         public SiMuIncomeOrderInfo.Builder addDataArray( SiMuIncomeOrderItem.Builder builderForValue )
         {
            if( result.dataArray_.isEmpty() )
            {
               result.dataArray_ = new ArrayList <SiMuIncomeOrderItem>();
            }
            result.dataArray_.add( builderForValue.build() );
            return this;
         }

         public SiMuIncomeOrderInfo.Builder addAllDataArray(
            Iterable <? extends SiMuIncomeOrderItem> values )
         {
            if( result.dataArray_.isEmpty() )
            {
               result.dataArray_ = new ArrayList <SiMuIncomeOrderItem>();
            }
            // After the list has been made mutable, the library helper appends each value in
            // iteration order.
            super.addAll( values, result.dataArray_ );
            return this;
         }

         public SiMuIncomeOrderInfo.Builder clearDataArray()
         {
            // Resetting to the shared empty list rather than clearing in place leaves any earlier
            // read-only view from getDataArrayList unchanged.
            result.dataArray_ = Collections.emptyList();
            return this;
         }
      }

      static
      {
         // The default instance is created without initFields, the outer class is then forced to
         // build its descriptors, and only after that is common_ filled in, so the default's
         // getCommon returns Common's default instance.
         defaultInstance = new SiMuIncomeOrderInfo( true );
         // Calling any static method of the outer class makes the JVM initialize that class, which
         // runs the static block that builds the file descriptor.
         SiMuIncomeOrderProtos.internalForceInit();
         defaultInstance.initFields();
      }
   }

   /**
    * One list entry made of six optional string fields, each with its own presence flag, plus
    * unknown fields kept from parsing.
    */
   public static final class SiMuIncomeOrderItem extends
         GeneratedMessage
   {
      // Use SiMuIncomeOrderItem.newBuilder() to construct.
      private SiMuIncomeOrderItem()
      {
         // initFields does nothing here, because each string field already gets its starting value
         // from its initializer.
         initFields();
      }

      private SiMuIncomeOrderItem( boolean noInit )
      {
      }

      private static final SiMuIncomeOrderItem defaultInstance;

      public static SiMuIncomeOrderItem getDefaultInstance()
      {
         return defaultInstance;
      }

      @Override
      public SiMuIncomeOrderItem getDefaultInstanceForType()
      {
         return defaultInstance;
      }

      public static final Descriptors.Descriptor getDescriptor()
      {
         return internal_static_SiMuIncomeOrderItem_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
      {
         return internal_static_SiMuIncomeOrderItem_fieldAccessorTable;
      }

      // optional string fundCode = 1;
      public static final int FUNDCODE_FIELD_NUMBER = 1;
      /**
       * Presence is tracked apart from the value. A field set to the same text as the default
       * still has its flag true and is written, while an unset field is skipped.
       */
      private boolean hasFundCode;
      private String fundCode_ = "";

      public boolean hasFundCode()
      {
         return hasFundCode;
      }

      public String getFundCode()
      {
         return fundCode_;
      }

      // optional string fundName = 2;
      public static final int FUNDNAME_FIELD_NUMBER = 2;
      private boolean hasFundName;
      private String fundName_ = "";

      public boolean hasFundName()
      {
         return hasFundName;
      }

      public String getFundName()
      {
         return fundName_;
      }

      // optional string netValue = 3;
      public static final int NETVALUE_FIELD_NUMBER = 3;
      private boolean hasNetValue;
      private String netValue_ = "";

      public boolean hasNetValue()
      {
         return hasNetValue;
      }

      public String getNetValue()
      {
         return netValue_;
      }

      // optional string netValueDate = 4;
      public static final int NETVALUEDATE_FIELD_NUMBER = 4;
      private boolean hasNetValueDate;
      private String netValueDate_ = "";

      public boolean hasNetValueDate()
      {
         return hasNetValueDate;
      }

      public String getNetValueDate()
      {
         return netValueDate_;
      }

      // optional string incomePerYear = 5;
      public static final int INCOMEPERYEAR_FIELD_NUMBER = 5;
      private boolean hasIncomePerYear;
      private String incomePerYear_ = "";

      public boolean hasIncomePerYear()
      {
         return hasIncomePerYear;
      }

      public String getIncomePerYear()
      {
         return incomePerYear_;
      }

      // optional string starFlag = 6;
      public static final int STARFLAG_FIELD_NUMBER = 6;
      private boolean hasStarFlag;
      private String starFlag_ = "";

      public boolean hasStarFlag()
      {
         return hasStarFlag;
      }

      public String getStarFlag()
      {
         return starFlag_;
      }

      /**
       * Empty because this message has no nested message fields that need a default instance.
       */
      private void initFields()
      {
      }

      @Override
      public final boolean isInitialized()
      {
         // Every field is optional, so an item is always complete and building it never fails this
         // check.
         return true;
      }

      @Override
      public void writeTo( CodedOutputStream output )
         throws IOException
      {
         // Caches the size before writing, the same value the parent Info reads when it writes
         // this item's length prefix.
         getSerializedSize();
         if( hasFundCode() )
         {
            // Fields are written in ascending field-number order, each as a UTF-8 string with a
            // length prefix.
            output.writeString( 1, getFundCode() );
         }
         if( hasFundName() )
         {
            output.writeString( 2, getFundName() );
         }
         if( hasNetValue() )
         {
            output.writeString( 3, getNetValue() );
         }
         if( hasNetValueDate() )
         {
            output.writeString( 4, getNetValueDate() );
         }
         if( hasIncomePerYear() )
         {
            output.writeString( 5, getIncomePerYear() );
         }
         if( hasStarFlag() )
         {
            output.writeString( 6, getStarFlag() );
         }
         // Unknown fields from parsing are appended last, after field 6.
         getUnknownFields().writeTo( output );
      }

      private int memoizedSerializedSize = -1;

      @Override
      public int getSerializedSize()
      {
         int size = memoizedSerializedSize;
         if( size != -1)
         {
            return size;
         }

         size = 0;
         if( hasFundCode() )
         {
            // computeStringSize counts the one-byte tag, the varint length and the UTF-8 bytes;
            // for example, a six-character ASCII code costs 1 + 1 + 6 = 8 bytes.
            size += CodedOutputStream.computeStringSize( 1, getFundCode() );
         }
         if( hasFundName() )
         {
            size += CodedOutputStream.computeStringSize( 2, getFundName() );
         }
         if( hasNetValue() )
         {
            size += CodedOutputStream.computeStringSize( 3, getNetValue() );
         }
         if( hasNetValueDate() )
         {
            size += CodedOutputStream.computeStringSize( 4, getNetValueDate() );
         }
         if( hasIncomePerYear() )
         {
            size += CodedOutputStream.computeStringSize( 5, getIncomePerYear() );
         }
         if( hasStarFlag() )
         {
            size += CodedOutputStream.computeStringSize( 6, getStarFlag() );
         }
         size += getUnknownFields().getSerializedSize();
         // The cached size is read again by the parent Info, whose getSerializedSize and writeTo
         // both ask each item for its size.
         memoizedSerializedSize = size;
         return size;
      }

      public static SiMuIncomeOrderItem parseFrom( ByteString data )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( ByteString data, ExtensionRegistryLite extensionregistrylite )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( byte[] data )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( byte[] data, ExtensionRegistryLite extensionregistrylite )
         throws InvalidProtocolBufferException
      {
         return newBuilder().mergeFrom( data, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( InputStream input )
         throws IOException
      {
         return newBuilder().mergeFrom( input ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( InputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         return newBuilder().mergeFrom( input, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseDelimitedFrom( InputStream input )
         throws IOException
      {
         SiMuIncomeOrderItem.Builder builder = newBuilder();
         // Same null-at-end-of-stream rule as the Info variant; a null here means there was no
         // message left to read.
         if( builder.mergeDelimitedFrom( input ) )
         {
            return builder.buildParsed();
         }
         else
         {
            return null;
         }
      }

      public static SiMuIncomeOrderItem parseDelimitedFrom( InputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         SiMuIncomeOrderItem.Builder builder = newBuilder();
         if( builder.mergeDelimitedFrom( input, extensionregistrylite ) )
         {
            return builder.buildParsed();
         }
         else
         {
            return null;
         }
      }

      public static SiMuIncomeOrderItem parseFrom( CodedInputStream input )
         throws IOException
      {
         return newBuilder().mergeFrom( input ).buildParsed();
      }

      public static SiMuIncomeOrderItem parseFrom( CodedInputStream input, ExtensionRegistryLite extensionregistrylite )
         throws IOException
      {
         return newBuilder().mergeFrom( input, extensionregistrylite ).buildParsed();
      }

      public static SiMuIncomeOrderItem.Builder newBuilder()
      {
         return SiMuIncomeOrderItem.Builder.create();
      }

      @Override
      public SiMuIncomeOrderItem.Builder newBuilderForType()
      {
         return newBuilder();
      }

      public static SiMuIncomeOrderItem.Builder newBuilder( SiMuIncomeOrderItem prototype )
      {
         return newBuilder().mergeFrom( prototype );
      }

      @Override
      public SiMuIncomeOrderItem.Builder toBuilder()
      {
         return newBuilder( this );
      }

      /**
       * Builder for SiMuIncomeOrderItem
       */
      public static final class Builder extends
            GeneratedMessage.Builder<SiMuIncomeOrderItem.Builder>
      {
         // Construct using SiMuIncomeOrderItem.newBuilder()
         private Builder()
         {
         }

         /**
          * Follows the same single-use rule as the Info builder: buildPartial hands this instance
          * out and sets the field to null.
          */
         private SiMuIncomeOrderItem result;

         private static SiMuIncomeOrderItem.Builder create()
         {
            SiMuIncomeOrderItem.Builder builder = new SiMuIncomeOrderItem.Builder();
            builder.result = new SiMuIncomeOrderItem();
            return builder;
         }

         @Override
         protected SiMuIncomeOrderItem internalGetResult()
         {
            return result;
         }

         @Override
         public SiMuIncomeOrderItem.Builder clear()
         {
            if( result == null )
            {
               throw new IllegalStateException( "Cannot call clear() after build()." );
            }
            result = new SiMuIncomeOrderItem();
            return this;
         }

         @Override
         public SiMuIncomeOrderItem.Builder clone()
         {
            // Copies only the fields marked present, plus unknown fields. The strings are shared
            // rather than copied, which Java strings allow because they cannot change.
            return SiMuIncomeOrderItem.Builder.create().mergeFrom( result );
         }

         @Override
         public Descriptors.Descriptor getDescriptorForType()
         {
            return SiMuIncomeOrderItem.getDescriptor();
         }

         @Override
         public SiMuIncomeOrderItem getDefaultInstanceForType()
         {
            return SiMuIncomeOrderItem.getDefaultInstance();
         }

         @Override
         public boolean isInitialized()
         {
            return result.isInitialized();
         }

         @Override
         public SiMuIncomeOrderItem build()
         {
            if( result != null && !isInitialized() )
            {
               throw newUninitializedMessageException( result );
            }
            return buildPartial();
         }

         /**
          * Used by every parse entry point, so parse results are checked the same way as build,
          * with errors typed for parsing.
          */
         private SiMuIncomeOrderItem buildParsed()
            throws InvalidProtocolBufferException
         {
            if( !isInitialized() )
            {
               throw newUninitializedMessageException( result ).asInvalidProtocolBufferException();
            }
            return buildPartial();
         }

         @Override
         public SiMuIncomeOrderItem buildPartial()
         {
            if( result == null )
            {
               throw new IllegalStateException( "build() has already been called on this Builder." );
            }
            // Unlike the Info builder there is no list to freeze here, since every field is a
            // string.
            SiMuIncomeOrderItem returnMe = result;
            result = null;
            return returnMe;
         }

         @Override
         public SiMuIncomeOrderItem.Builder mergeFrom( Message other )
         {
            if( other instanceof  SiMuIncomeOrderItem )
            {
               return mergeFrom( ( SiMuIncomeOrderItem ) other );
            }
            else
            {
               super.mergeFrom( other );
               return this;
            }
         }

         public SiMuIncomeOrderItem.Builder mergeFrom( SiMuIncomeOrderItem other )
         {
            // Copies only the fields marked present in other. A present field overwrites the
            // builder's current value, and an absent one leaves it untouched.
            if( other == SiMuIncomeOrderItem.getDefaultInstance() )
            {
               return this;
            }
            if( other.hasFundCode() )
            {
               setFundCode( other.getFundCode() );
            }
            if( other.hasFundName() )
            {
               setFundName( other.getFundName() );
            }
            if( other.hasNetValue() )
            {
               setNetValue( other.getNetValue() );
            }
            if( other.hasNetValueDate() )
            {
               setNetValueDate( other.getNetValueDate() );
            }
            if( other.hasIncomePerYear() )
            {
               setIncomePerYear( other.getIncomePerYear() );
            }
            if( other.hasStarFlag() )
            {
               setStarFlag( other.getStarFlag() );
            }
            this.mergeUnknownFields( other.getUnknownFields() );
            return this;
         }

         @Override
         public SiMuIncomeOrderItem.Builder mergeFrom( CodedInputStream input, ExtensionRegistryLite extensionregistrylite )
            throws IOException
         {
            // Keeps unknown fields gathered by earlier merges and adds new ones to them.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder( this.getUnknownFields() );
            while( true )
            {
               // String fields use wire type 2, so tags 10, 18, 26, 34, 42 and 50 map to fields 1
               // through 6 (for example 3 * 8 + 2 = 26).
               int tag = input.readTag();
               switch( tag )
               {
                  case 0:
                  {
                     this.setUnknownFields( unknownFields.build() );
                     return this;
                  }
                  default:
                  {
                     // Any other tag is kept as an unknown field. That includes a known field
                     // number arriving with another wire type, such as tag 8 for field 1 as a
                     // varint.
                     if( !parseUnknownField( input, unknownFields, extensionregistrylite, tag ) )
                     {
                        this.setUnknownFields( unknownFields.build() );
                        return this;
                     }
                     break;
                  }
                  case 10:
                  {
                     // A string field that appears again overwrites the earlier value, so the last
                     // occurrence in the input wins.
                     setFundCode( input.readString() );
                     break;
                  }
                  case 18:
                  {
                     setFundName( input.readString() );
                     break;
                  }
                  case 26:
                  {
                     setNetValue( input.readString() );
                     break;
                  }
                  case 34:
                  {
                     setNetValueDate( input.readString() );
                     break;
                  }
                  case 42:
                  {
                     setIncomePerYear( input.readString() );
                     break;
                  }
                  case 50:
                  {
                     setStarFlag( input.readString() );
                     break;
                  }
               }
            }
         }

         // optional string fundCode = 1;
         public boolean hasFundCode()
         {
            return result.hasFundCode();
         }

         public String getFundCode()
         {
            return result.getFundCode();
         }

         public SiMuIncomeOrderItem.Builder setFundCode( String value )
         {
            if( value == null )
            {
               // Null is rejected; clearFundCode is the way to unset the field.
               throw new NullPointerException();
            }
            result.hasFundCode = true;
            result.fundCode_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearFundCode()
         {
            result.hasFundCode = false;
            // Resets to the default instance's value, so the field's starting value is defined in
            // one place.
            result.fundCode_ = SiMuIncomeOrderItem.getDefaultInstance().getFundCode();
            return this;
         }

         // optional string fundName = 2;
         public boolean hasFundName()
         {
            return result.hasFundName();
         }

         public String getFundName()
         {
            return result.getFundName();
         }

         public SiMuIncomeOrderItem.Builder setFundName( String value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            result.hasFundName = true;
            result.fundName_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearFundName()
         {
            result.hasFundName = false;
            // Clearing drops the presence flag, so the field is skipped by writeTo and
            // getSerializedSize until it is set again.
            result.fundName_ = SiMuIncomeOrderItem.getDefaultInstance().getFundName();
            return this;
         }

         // optional string netValue = 3;
         public boolean hasNetValue()
         {
            return result.hasNetValue();
         }

         public String getNetValue()
         {
            return result.getNetValue();
         }

         public SiMuIncomeOrderItem.Builder setNetValue( String value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // Setting the flag together with the value is what makes writeTo emit field 3.
            result.hasNetValue = true;
            result.netValue_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearNetValue()
         {
            result.hasNetValue = false;
            result.netValue_ = SiMuIncomeOrderItem.getDefaultInstance().getNetValue();
            return this;
         }

         // optional string netValueDate = 4;
         public boolean hasNetValueDate()
         {
            return result.hasNetValueDate();
         }

         public String getNetValueDate()
         {
            return result.getNetValueDate();
         }

         public SiMuIncomeOrderItem.Builder setNetValueDate( String value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // The value is stored as given, with no check on its format.
            result.hasNetValueDate = true;
            result.netValueDate_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearNetValueDate()
         {
            result.hasNetValueDate = false;
            result.netValueDate_ = SiMuIncomeOrderItem.getDefaultInstance().getNetValueDate();
            return this;
         }

         // optional string incomePerYear = 5;
         public boolean hasIncomePerYear()
         {
            return result.hasIncomePerYear();
         }

         public String getIncomePerYear()
         {
            return result.getIncomePerYear();
         }

         public SiMuIncomeOrderItem.Builder setIncomePerYear( String value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // The text is kept exactly as given; no numeric parsing or checking happens in this
            // class.
            result.hasIncomePerYear = true;
            result.incomePerYear_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearIncomePerYear()
         {
            result.hasIncomePerYear = false;
            result.incomePerYear_ = SiMuIncomeOrderItem.getDefaultInstance().getIncomePerYear();
            return this;
         }

         // optional string starFlag = 6;
         public boolean hasStarFlag()
         {
            return result.hasStarFlag();
         }

         public String getStarFlag()
         {
            return result.getStarFlag();
         }

         public SiMuIncomeOrderItem.Builder setStarFlag( String value )
         {
            if( value == null )
            {
               throw new NullPointerException();
            }
            // Sets presence before storing the value; both change together, so a reader never sees
            // one without the other on this single-threaded builder.
            result.hasStarFlag = true;
            result.starFlag_ = value;
            return this;
         }
         public SiMuIncomeOrderItem.Builder clearStarFlag()
         {
            result.hasStarFlag = false;
            result.starFlag_ = SiMuIncomeOrderItem.getDefaultInstance().getStarFlag();
            return this;
         }
      }

      static
      {
         // Same order as the Info default instance: create without initFields, force the outer
         // class to initialize, then run initFields.
         defaultInstance = new SiMuIncomeOrderItem( true );
         SiMuIncomeOrderProtos.internalForceInit();
         defaultInstance.initFields();
      }
   }

   // Assigned by SiMuIncomeOrderProtosClosure once the file descriptor is built
   static Descriptors.Descriptor internal_static_SiMuIncomeOrderInfo_descriptor;
   /**
    * Read by SiMuIncomeOrderInfo's internalGetFieldAccessorTable, which gives the library
    * reflective access to that message's fields.
    */
   static
   GeneratedMessage.FieldAccessorTable internal_static_SiMuIncomeOrderInfo_fieldAccessorTable;
   /**
    * Item counterpart of the Info descriptor; SiMuIncomeOrderItem.getDescriptor and its builder's
    * getDescriptorForType return it.
    */
   static Descriptors.Descriptor internal_static_SiMuIncomeOrderItem_descriptor;
   static
   GeneratedMessage.FieldAccessorTable internal_static_SiMuIncomeOrderItem_fieldAccessorTable;

   /**
    * Returns the file-level descriptor held in the static field below.
    */
   public static Descriptors.FileDescriptor getDescriptor()
   {
      return descriptor;
   }

   static Descriptors.FileDescriptor descriptor;

   static
   {
      // Serialized definition of both messages, kept as escaped string literals and handed to the
      // library as is.
      String[] descriptorData = {
            "\n\025SiMuIncomeOrder.proto\032\014common.proto\"^\n\023" +
            "SiMuIncomeOrderInfo\022\036\n\006common\030\001 \001(\0132\016.co" +
            "mmon.Common\022\'\n\tdataArray\030\002 \003(\0132\024.SiMuInc" +
            "omeOrderItem\"\212\001\n\023SiMuIncomeOrderItem\022\020\n\010" +
            "fundCode\030\001 \001(\t\022\020\n\010fundName\030\002 \001(\t\022\020\n\010netV" +
            "alue\030\003 \001(\t\022\024\n\014netValueDate\030\004 \001(\t\022\025\n\rinco" +
            "mePerYear\030\005 \001(\t\022\020\n\010starFlag\030\006 \001(\tB<\n#com" +
            ".evlavo.wireless.entity.protobufB\025SiMuIn" +
            "comeOrderProtos"
      };
      // The assigner receives the finished file descriptor in a callback from
      // internalBuildGeneratedFileFrom.
      SiMuIncomeOrderProtosClosure assigner = new SiMuIncomeOrderProtosClosure();
      // Common's descriptor is passed as a dependency because SiMuIncomeOrderInfo's field 1 has
      // type common.Common; calling CommonProtos.getDescriptor also makes sure that class is
      // initialized first.
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom( descriptorData,
                                                new Descriptors.FileDescriptor[]{
                                                      CommonProtos.getDescriptor(),
                                                },
                                                assigner );
   }

   /**
    * The body is empty; a call is enough to make the JVM run this class's static block, which both
    * message classes use so the descriptors exist before their default instances are finished.
    */
   public static void internalForceInit()
   {
   }
}
